/*
 * Binds the trash screen's layout to typed fields: inflate builds trash_fragment and passes its
 * root to bind, which resolves seven required child views in a fixed order and hands them to the
 * constructor. Each view is stored under its layout-derived name and again under an alias, and the
 * select-all view has two aliases. A missing view makes bind throw a NullPointerException naming
 * the first absent id. The root must also be a ConstraintLayout for the final cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * View binding of layout trash_fragment. TrashFragment (injected by the Hilt component).
 */
public final class TrashFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout root;
  /**
   * trashDelete, trashRecover and trashSelectall use the app's own text view class, so bind's
   * typed lookups need that class or a subclass at those ids.
   */
  public final SaadTextView trashDelete;
  public final ConstraintLayout trashEmptyLayout;
  public final SaadTextView trashRecover;
  public final ConstraintLayout trashSelectModeBackground;
  public final SaadTextView trashSelectall;
  public final ImageView trashback;
  public final RecyclerView trashrv;

  // The same views under the other names the app reads them by.
  public final SaadTextView deleteBtn;
  /**
   * emptyLabel refers to the ConstraintLayout trashEmptyLayout, so it is typed as a layout rather
   * than a text view.
   */
  public final ConstraintLayout emptyLabel;
  public final SaadTextView restoreBtn;
  public final ConstraintLayout selectionBackground;
  /**
   * selectAllBtn and selectAllText are both trashSelectall, so changes made through either name
   * land on the same view.
   */
  public final SaadTextView selectAllBtn;
  public final SaadTextView selectAllText;
  public final ImageView backBtn;
  public final RecyclerView recyclerView;

  /**
   * Stores the given views without checks; bind is the path that guarantees none is null.
   */
  public TrashFragmentBinding(ConstraintLayout rootView, SaadTextView trashDelete, ConstraintLayout trashEmptyLayout, SaadTextView trashRecover, ConstraintLayout trashSelectModeBackground, SaadTextView trashSelectall, ImageView trashback, RecyclerView trashrv) {
    this.rootView = rootView;
    this.root = rootView;
    this.trashDelete = trashDelete;
    this.trashEmptyLayout = trashEmptyLayout;
    this.trashRecover = trashRecover;
    this.trashSelectModeBackground = trashSelectModeBackground;
    this.trashSelectall = trashSelectall;
    this.trashback = trashback;
    this.trashrv = trashrv;
    this.deleteBtn = trashDelete;
    this.emptyLabel = trashEmptyLayout;
    this.restoreBtn = trashRecover;
    this.selectionBackground = trashSelectModeBackground;
    this.selectAllBtn = trashSelectall;
    this.selectAllText = trashSelectall;
    this.backBtn = trashback;
    this.recyclerView = trashrv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrashFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrashFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.trash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrashFragmentBinding bind(View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view, so the message names it;
    // for example, a missing trashrv after six found views reports trashrv.
    missingId: {
      id = R.id.trash_delete;
      SaadTextView trashDelete = ViewBindings.findChildViewById(rootView, id);
      if (trashDelete == null) {
        break missingId;
      }
      id = R.id.trash_empty_layout;
      ConstraintLayout trashEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (trashEmptyLayout == null) {
        break missingId;
      }
      id = R.id.trash_recover;
      SaadTextView trashRecover = ViewBindings.findChildViewById(rootView, id);
      if (trashRecover == null) {
        break missingId;
      }
      id = R.id.trash_select_mode_background;
      ConstraintLayout trashSelectModeBackground = ViewBindings.findChildViewById(rootView, id);
      if (trashSelectModeBackground == null) {
        break missingId;
      }
      id = R.id.trash_selectall;
      SaadTextView trashSelectall = ViewBindings.findChildViewById(rootView, id);
      if (trashSelectall == null) {
        break missingId;
      }
      id = R.id.trashback;
      ImageView trashback = ViewBindings.findChildViewById(rootView, id);
      if (trashback == null) {
        break missingId;
      }
      id = R.id.trashrv;
      RecyclerView trashrv = ViewBindings.findChildViewById(rootView, id);
      if (trashrv == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all seven views were found.
      return new TrashFragmentBinding((ConstraintLayout) rootView, trashDelete, trashEmptyLayout, trashRecover, trashSelectModeBackground, trashSelectall, trashback, trashrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
