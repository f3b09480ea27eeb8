/*
 * Builds typed references to the views of the note_fragment layout and exposes them as final
 * fields. inflate inflates the layout without attaching it, adds it to the parent if asked, then
 * calls bind. bind looks up each required child by id and throws, naming the first id it cannot
 * find. The constructor stores each found view and copies many of them into second and third
 * fields. As a result several fields point at one object, and a change made through one name shows
 * through every other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * View binding of layout note_fragment. NoteFragment (injected by the Hilt component). The root carries an id of its own (noteLayout).
 */
public final class NoteFragmentBinding implements ViewBinding {
  /**
   * Backing reference for getRoot; the public root field, rootLayout, noteLayout and noteScroll
   * all end up holding this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, public so callers can read the root without calling getRoot.
   */
  public final ConstraintLayout root;
  public final RecyclerView audioRecyclerview;
  public final SaadTextView audiomore;
  public final RecyclerView checklistRecyclerview;
  public final RecyclerView imagesRecyclerview;
  public final SaadTextView imagesmore;
  public final ConstraintLayout noteAttachmentsLayout;
  public final ConstraintLayout noteAudioContainer;
  public final ConstraintLayout noteCamera;
  public final ConstraintLayout noteChecklist;
  public final ConstraintLayout noteChecklistContainer;
  public final ImageView noteChecklistimg;
  public final ImageView noteEditmode;
  public final ConstraintLayout noteGallery;
  public final ConstraintLayout noteImagesContainer;
  public final ImageView noteMore;
  public final ImageView notePin;
  public final ConstraintLayout noteRecordaudio;
  public final ConstraintLayout noteSketch;
  public final ConstraintLayout noteTitleContainer;
  public final ConstraintLayout noteToolbar;
  public final ImageView noteback;
  /**
   * Not found by a child lookup: bind passes the root itself into this slot, so this is the root
   * layout rather than a separate child.
   */
  public final ConstraintLayout noteLayout;
  public final EditText notenote;
  public final EditText notetitle;
  public final CoordinatorLayout snackbarLayout;
  public final FrameLayout spotlightContainer;

  // The same views under the other names the app reads them by.
  public final SaadTextView audioMore;
  public final SaadTextView showMoreText;
  public final SaadTextView imageMore;
  public final SaadTextView imagesMoreLabel;
  public final RecyclerView imageRecyclerview;
  public final ConstraintLayout audioLayout;
  public final ConstraintLayout imageLayout;
  public final ConstraintLayout checklistLayout;
  public final ImageView checklistIcon;
  public final ConstraintLayout noteHeader;
  public final ConstraintLayout bottomBar;
  public final ConstraintLayout noteFooter;
  public final ConstraintLayout noteScroll;
  public final ConstraintLayout rootLayout;
  public final CoordinatorLayout snackbarAnchor;
  public final FrameLayout spotlightOverlay;
  public final FrameLayout overlayView;
  public final ImageView moreButton;
  public final ImageView pinIcon;
  public final EditText content;
  public final EditText bodyText;
  public final EditText title;
  public final EditText titleText;
  public final ConstraintLayout autoClickView;

  /**
   * Parameters arrive in the order bind passes them; many neighbouring parameters share the type
   * ConstraintLayout or ImageView, so swapping two in either place still compiles but wires a
   * field to the wrong view.
   */
  public NoteFragmentBinding(ConstraintLayout rootView, RecyclerView audioRecyclerview, SaadTextView audiomore, RecyclerView checklistRecyclerview, RecyclerView imagesRecyclerview, SaadTextView imagesmore, ConstraintLayout noteAttachmentsLayout, ConstraintLayout noteAudioContainer, ConstraintLayout noteCamera, ConstraintLayout noteChecklist, ConstraintLayout noteChecklistContainer, ImageView noteChecklistimg, ImageView noteEditmode, ConstraintLayout noteGallery, ConstraintLayout noteImagesContainer, ImageView noteMore, ImageView notePin, ConstraintLayout noteRecordaudio, ConstraintLayout noteSketch, ConstraintLayout noteTitleContainer, ConstraintLayout noteToolbar, ImageView noteback, ConstraintLayout noteLayout, EditText notenote, EditText notetitle, CoordinatorLayout snackbarLayout, FrameLayout spotlightContainer) {
    this.rootView = rootView;
    this.root = rootView;
    this.audioRecyclerview = audioRecyclerview;
    this.audiomore = audiomore;
    this.checklistRecyclerview = checklistRecyclerview;
    this.imagesRecyclerview = imagesRecyclerview;
    this.imagesmore = imagesmore;
    this.noteAttachmentsLayout = noteAttachmentsLayout;
    this.noteAudioContainer = noteAudioContainer;
    this.noteCamera = noteCamera;
    this.noteChecklist = noteChecklist;
    this.noteChecklistContainer = noteChecklistContainer;
    this.noteChecklistimg = noteChecklistimg;
    this.noteEditmode = noteEditmode;
    this.noteGallery = noteGallery;
    this.noteImagesContainer = noteImagesContainer;
    this.noteMore = noteMore;
    this.notePin = notePin;
    this.noteRecordaudio = noteRecordaudio;
    this.noteSketch = noteSketch;
    this.noteTitleContainer = noteTitleContainer;
    this.noteToolbar = noteToolbar;
    this.noteback = noteback;
    this.noteLayout = noteLayout;
    this.notenote = notenote;
    this.notetitle = notetitle;
    this.snackbarLayout = snackbarLayout;
    this.spotlightContainer = spotlightContainer;
    // From here on no new view is found; each alias copies a reference set above, for example
    // audioMore and showMoreText both receive the audiomore argument, so hiding showMoreText also
    // hides audioMore.
    this.audioMore = audiomore;
    this.showMoreText = audiomore;
    this.imageMore = imagesmore;
    this.imagesMoreLabel = imagesmore;
    this.imageRecyclerview = imagesRecyclerview;
    this.audioLayout = noteAudioContainer;
    this.imageLayout = noteImagesContainer;
    this.checklistLayout = noteChecklistContainer;
    this.checklistIcon = noteChecklistimg;
    this.noteHeader = noteToolbar;
    // bottomBar and noteFooter are two names for the one attachments layout.
    this.bottomBar = noteAttachmentsLayout;
    this.noteFooter = noteAttachmentsLayout;
    // noteScroll is the noteLayout argument, which bind supplies as the root, so noteScroll,
    // noteLayout, rootLayout and root are one view.
    this.noteScroll = noteLayout;
    this.rootLayout = rootView;
    this.snackbarAnchor = snackbarLayout;
    this.spotlightOverlay = spotlightContainer;
    // Both overlay aliases point at spotlightContainer; no separate overlay view is created.
    this.overlayView = spotlightContainer;
    this.moreButton = noteMore;
    this.pinIcon = notePin;
    this.content = notenote;
    this.bodyText = notenote;
    this.title = notetitle;
    this.titleText = notetitle;
    // autoClickView is noteGallery itself, so a listener set or click performed through it acts on
    // that same view.
    this.autoClickView = noteGallery;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which callers place in their hierarchy when inflate did not
    // attach it.
    return rootView;
  }

  public static NoteFragmentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the result has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  public static NoteFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root itself comes back and the parent only
    // supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.note_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoteFragmentBinding bind(View rootView) {
    // Set before each search so that, when a search fails and the block is left, it still names
    // the view that was missing.
    int id;
    // Labeled block: every lookup that returns null breaks out to the throw below, while full
    // success returns from inside, so the code after the block runs only on a missing view.
    missingId: {
      id = R.id.audio_recyclerview;
      // findChildViewById returns null when no child of rootView carries the id; checks run in
      // this fixed order, so the first missing id is reported even if later ones are missing too.
      RecyclerView audioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioRecyclerview == null) {
        break missingId;
      }
      id = R.id.audiomore;
      SaadTextView audiomore = ViewBindings.findChildViewById(rootView, id);
      if (audiomore == null) {
        break missingId;
      }
      id = R.id.checklist_recyclerview;
      RecyclerView checklistRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (checklistRecyclerview == null) {
        break missingId;
      }
      id = R.id.images_recyclerview;
      RecyclerView imagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerview == null) {
        break missingId;
      }
      id = R.id.imagesmore;
      SaadTextView imagesmore = ViewBindings.findChildViewById(rootView, id);
      if (imagesmore == null) {
        break missingId;
      }
      id = R.id.note_attachments_layout;
      ConstraintLayout noteAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteAttachmentsLayout == null) {
        break missingId;
      }
      id = R.id.note_audio_container;
      ConstraintLayout noteAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteAudioContainer == null) {
        break missingId;
      }
      id = R.id.note_camera;
      ConstraintLayout noteCamera = ViewBindings.findChildViewById(rootView, id);
      if (noteCamera == null) {
        break missingId;
      }
      id = R.id.note_checklist;
      ConstraintLayout noteChecklist = ViewBindings.findChildViewById(rootView, id);
      if (noteChecklist == null) {
        break missingId;
      }
      id = R.id.note_checklist_container;
      ConstraintLayout noteChecklistContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteChecklistContainer == null) {
        break missingId;
      }
      id = R.id.note_checklistimg;
      ImageView noteChecklistimg = ViewBindings.findChildViewById(rootView, id);
      if (noteChecklistimg == null) {
        break missingId;
      }
      id = R.id.note_editmode;
      ImageView noteEditmode = ViewBindings.findChildViewById(rootView, id);
      if (noteEditmode == null) {
        break missingId;
      }
      id = R.id.note_gallery;
      ConstraintLayout noteGallery = ViewBindings.findChildViewById(rootView, id);
      if (noteGallery == null) {
        break missingId;
      }
      id = R.id.note_images_container;
      ConstraintLayout noteImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteImagesContainer == null) {
        break missingId;
      }
      id = R.id.note_more;
      ImageView noteMore = ViewBindings.findChildViewById(rootView, id);
      if (noteMore == null) {
        break missingId;
      }
      id = R.id.note_pin;
      ImageView notePin = ViewBindings.findChildViewById(rootView, id);
      if (notePin == null) {
        break missingId;
      }
      id = R.id.note_recordaudio;
      ConstraintLayout noteRecordaudio = ViewBindings.findChildViewById(rootView, id);
      if (noteRecordaudio == null) {
        break missingId;
      }
      id = R.id.note_sketch;
      ConstraintLayout noteSketch = ViewBindings.findChildViewById(rootView, id);
      if (noteSketch == null) {
        break missingId;
      }
      id = R.id.note_title_container;
      ConstraintLayout noteTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleContainer == null) {
        break missingId;
      }
      id = R.id.note_toolbar;
      ConstraintLayout noteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (noteToolbar == null) {
        break missingId;
      }
      id = R.id.noteback;
      ImageView noteback = ViewBindings.findChildViewById(rootView, id);
      if (noteback == null) {
        break missingId;
      }
      id = R.id.notenote;
      EditText notenote = ViewBindings.findChildViewById(rootView, id);
      if (notenote == null) {
        break missingId;
      }
      id = R.id.notetitle;
      EditText notetitle = ViewBindings.findChildViewById(rootView, id);
      if (notetitle == null) {
        break missingId;
      }
      id = R.id.snackbar_layout;
      CoordinatorLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }
      id = R.id.spotlight_container;
      FrameLayout spotlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightContainer == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout twice, as the root and as noteLayout; a root of any
      // other type fails here with a ClassCastException instead of the missing-view message.
      return new NoteFragmentBinding((ConstraintLayout) rootView, audioRecyclerview, audiomore, checklistRecyclerview, imagesRecyclerview, imagesmore, noteAttachmentsLayout, noteAudioContainer, noteCamera, noteChecklist, noteChecklistContainer, noteChecklistimg, noteEditmode, noteGallery, noteImagesContainer, noteMore, notePin, noteRecordaudio, noteSketch, noteTitleContainer, noteToolbar, noteback, (ConstraintLayout) rootView, notenote, notetitle, snackbarLayout, spotlightContainer);
    }
    // Turns the numeric id into its resource name, so an absent notetitle, for example, is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with that name; nothing is returned, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
