/*
 * Binds fragment_home: bind looks up 39 required views in the alphabetical order of their ids, and
 * the first absent id stops the lookup and is named in the thrown exception. The constructor
 * stores each view under its id name and then under alias names taken from the same arguments.
 * Because every field is final and set once, an alias and its original are always the same object,
 * so a change made through one name shows through the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;

/**
 * View binding of layout fragment_home. HomeFragment (FragmentHomeBinding; injected by the Hilt component).
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root holds the same object.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout root;
  /**
   * Also exposed as drawerButton and drawerIcon, two aliases of this one view.
   */
  public final ImageView drawertoggle;
  public final ConstraintLayout emptynoteslayout;
  /**
   * expandableFab and fabLayout are separate views, ids expandable_fab and fab_layout; the alias
   * fabMenu points at fabLayout, not at this one.
   */
  public final ExpandableFab expandableFab;
  /**
   * The five FabOption fields, fabAudio through fabSketck, each come from their own id and have no
   * aliases.
   */
  public final FabOption fabAudio;
  public final FabOption fabBlank;
  public final FabOption fabChecklist;
  public final FabOption fabImage;
  public final ExpandableFabLayout fabLayout;
  public final FabOption fabSketck;
  /**
   * Aliased twice, as searchBox and searchOptionsLayout, and distinct from searchLayout, whose
   * alias is searchActions.
   */
  public final ConstraintLayout filterSearchLayout;
  /**
   * homeDelete and homeShare have no aliases, while homeSelectall and homeSelected are also
   * exposed as selectAll and selectedCount.
   */
  public final SaadTextView homeDelete;
  public final SaadTextView homeSelectall;
  public final SaadTextView homeSelected;
  public final SaadTextView homeShare;
  /**
   * loadingNotes, noNotes, notesrv, premiumButton, tap and toMakeNotes are each bound from their
   * own id and have no aliases.
   */
  public final ProgressBar loadingNotes;
  public final SaadTextView noNotes;
  /**
   * Aliased twice, as titleText and toolbarTitle.
   */
  public final SaadTextView notepadHeading;
  public final RecyclerView notesrv;
  /**
   * Aliased as openSearchButton and openSearchIcon; searchIcon is a different view with its own
   * id, search_icon.
   */
  public final ImageView openSearch;
  public final ImageView premiumButton;
  public final ConstraintLayout searchAudios;
  public final ConstraintLayout searchChecklist;
  /**
   * searchColor1 to searchColor10 are ten separate views, each with its own id; the fields follow
   * alphabetical id order, so searchColor10 sits between searchColor1 and searchColor2.
   */
  public final ConstraintLayout searchColor1;
  public final ConstraintLayout searchColor10;
  public final ConstraintLayout searchColor2;
  public final ConstraintLayout searchColor3;
  public final ConstraintLayout searchColor4;
  public final ConstraintLayout searchColor5;
  public final ConstraintLayout searchColor6;
  public final ConstraintLayout searchColor7;
  public final ConstraintLayout searchColor8;
  public final ConstraintLayout searchColor9;
  /**
   * Not an alias of openSearch: bound from search_icon, and has no alias of its own.
   */
  public final ImageView searchIcon;
  public final ConstraintLayout searchImages;
  public final ConstraintLayout searchLayout;
  /**
   * The only EditText here; searchEditText aliases it.
   */
  public final EditText searchnote;
  /**
   * selectModeBackground, emptynoteslayout, searchAudios, searchChecklist and searchImages also
   * have no aliases.
   */
  public final ConstraintLayout selectModeBackground;
  public final SaadTextView tap;
  public final SaadTextView toMakeNotes;

  // The same views under the other names the app reads them by.
  public final ImageView drawerButton;
  /**
   * Shares the drawertoggle view with drawerButton; reading either name gives that one ImageView.
   */
  public final ImageView drawerIcon;
  /**
   * Points at fabLayout, the ExpandableFabLayout, not at the ExpandableFab expandableFab.
   */
  public final ExpandableFabLayout fabMenu;
  public final ConstraintLayout searchBox;
  public final ConstraintLayout searchOptionsLayout;
  public final SaadTextView selectAll;
  public final SaadTextView selectedCount;
  public final SaadTextView titleText;
  public final SaadTextView toolbarTitle;
  public final ImageView openSearchButton;
  /**
   * Same view as openSearch and openSearchButton.
   */
  public final ImageView openSearchIcon;
  /**
   * Points at searchLayout, not at filterSearchLayout.
   */
  public final ConstraintLayout searchActions;
  /**
   * Same EditText as searchnote, so text set or read through either name is shared.
   */
  public final EditText searchEditText;

  /**
   * Arguments are positional in bind's alphabetical id order, so searchColor10 comes right after
   * searchColor1; many share a type, so a swap compiles but binds the wrong views. Nothing is
   * checked for null.
   */
  public HomeFragmentBinding(ConstraintLayout rootView, ImageView drawertoggle, ConstraintLayout emptynoteslayout, ExpandableFab expandableFab, FabOption fabAudio, FabOption fabBlank, FabOption fabChecklist, FabOption fabImage, ExpandableFabLayout fabLayout, FabOption fabSketck, ConstraintLayout filterSearchLayout, SaadTextView homeDelete, SaadTextView homeSelectall, SaadTextView homeSelected, SaadTextView homeShare, ProgressBar loadingNotes, SaadTextView noNotes, SaadTextView notepadHeading, RecyclerView notesrv, ImageView openSearch, ImageView premiumButton, ConstraintLayout searchAudios, ConstraintLayout searchChecklist, ConstraintLayout searchColor1, ConstraintLayout searchColor10, ConstraintLayout searchColor2, ConstraintLayout searchColor3, ConstraintLayout searchColor4, ConstraintLayout searchColor5, ConstraintLayout searchColor6, ConstraintLayout searchColor7, ConstraintLayout searchColor8, ConstraintLayout searchColor9, ImageView searchIcon, ConstraintLayout searchImages, ConstraintLayout searchLayout, EditText searchnote, ConstraintLayout selectModeBackground, SaadTextView tap, SaadTextView toMakeNotes) {
    // rootView and root receive the same argument, so getRoot and root never differ.
    this.rootView = rootView;
    this.root = rootView;
    this.drawertoggle = drawertoggle;
    this.emptynoteslayout = emptynoteslayout;
    this.expandableFab = expandableFab;
    this.fabAudio = fabAudio;
    this.fabBlank = fabBlank;
    this.fabChecklist = fabChecklist;
    this.fabImage = fabImage;
    this.fabLayout = fabLayout;
    this.fabSketck = fabSketck;
    this.filterSearchLayout = filterSearchLayout;
    this.homeDelete = homeDelete;
    this.homeSelectall = homeSelectall;
    this.homeSelected = homeSelected;
    this.homeShare = homeShare;
    this.loadingNotes = loadingNotes;
    this.noNotes = noNotes;
    this.notepadHeading = notepadHeading;
    this.notesrv = notesrv;
    this.openSearch = openSearch;
    this.premiumButton = premiumButton;
    this.searchAudios = searchAudios;
    this.searchChecklist = searchChecklist;
    this.searchColor1 = searchColor1;
    this.searchColor10 = searchColor10;
    this.searchColor2 = searchColor2;
    this.searchColor3 = searchColor3;
    this.searchColor4 = searchColor4;
    this.searchColor5 = searchColor5;
    this.searchColor6 = searchColor6;
    this.searchColor7 = searchColor7;
    this.searchColor8 = searchColor8;
    this.searchColor9 = searchColor9;
    this.searchIcon = searchIcon;
    this.searchImages = searchImages;
    this.searchLayout = searchLayout;
    this.searchnote = searchnote;
    this.selectModeBackground = selectModeBackground;
    this.tap = tap;
    this.toMakeNotes = toMakeNotes;
    // Aliases are filled from the same parameters after the originals, so each alias always equals
    // its original.
    this.drawerButton = drawertoggle;
    this.drawerIcon = drawertoggle;
    this.fabMenu = fabLayout;
    this.searchBox = filterSearchLayout;
    this.searchOptionsLayout = filterSearchLayout;
    this.selectAll = homeSelectall;
    this.selectedCount = homeSelected;
    this.titleText = notepadHeading;
    this.toolbarTitle = notepadHeading;
    this.openSearchButton = openSearch;
    this.openSearchIcon = openSearch;
    this.searchActions = searchLayout;
    this.searchEditText = searchnote;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and never attaches.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no parent-derived LayoutParams until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand below keeps the parent's layout params in both cases.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflate throws the same missing-view exception as bind for a
    // layout lacking any id.
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when one fails and the block is left, id names exactly
   * the view not found.
   */
  public static HomeFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // drawertoggle is the first id in alphabetical order, so its absence is reported ahead of
      // any other.
      id = R.id.drawertoggle;
      ImageView drawertoggle = ViewBindings.findChildViewById(rootView, id);
      if (drawertoggle == null) {
        break missingId;
      }
      id = R.id.emptynoteslayout;
      ConstraintLayout emptynoteslayout = ViewBindings.findChildViewById(rootView, id);
      if (emptynoteslayout == null) {
        break missingId;
      }
      id = R.id.expandable_fab;
      ExpandableFab expandableFab = ViewBindings.findChildViewById(rootView, id);
      if (expandableFab == null) {
        break missingId;
      }
      id = R.id.fab_audio;
      FabOption fabAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabAudio == null) {
        break missingId;
      }
      id = R.id.fab_blank;
      FabOption fabBlank = ViewBindings.findChildViewById(rootView, id);
      if (fabBlank == null) {
        break missingId;
      }
      id = R.id.fab_checklist;
      FabOption fabChecklist = ViewBindings.findChildViewById(rootView, id);
      if (fabChecklist == null) {
        break missingId;
      }
      id = R.id.fab_image;
      FabOption fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }
      // fab_layout sorts between fab_image and fab_sketck, so fabLayout is checked before
      // fabSketck although it is a layout rather than an option.
      id = R.id.fab_layout;
      ExpandableFabLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }
      id = R.id.fab_sketck;
      FabOption fabSketck = ViewBindings.findChildViewById(rootView, id);
      if (fabSketck == null) {
        break missingId;
      }
      id = R.id.filter_search_layout;
      ConstraintLayout filterSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchLayout == null) {
        break missingId;
      }
      id = R.id.home_delete;
      SaadTextView homeDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeDelete == null) {
        break missingId;
      }
      id = R.id.home_selectall;
      SaadTextView homeSelectall = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectall == null) {
        break missingId;
      }
      id = R.id.home_selected;
      SaadTextView homeSelected = ViewBindings.findChildViewById(rootView, id);
      if (homeSelected == null) {
        break missingId;
      }
      id = R.id.home_share;
      SaadTextView homeShare = ViewBindings.findChildViewById(rootView, id);
      if (homeShare == null) {
        break missingId;
      }
      id = R.id.loading_notes;
      ProgressBar loadingNotes = ViewBindings.findChildViewById(rootView, id);
      if (loadingNotes == null) {
        break missingId;
      }
      id = R.id.no_notes;
      SaadTextView noNotes = ViewBindings.findChildViewById(rootView, id);
      if (noNotes == null) {
        break missingId;
      }
      id = R.id.notepad_heading;
      SaadTextView notepadHeading = ViewBindings.findChildViewById(rootView, id);
      if (notepadHeading == null) {
        break missingId;
      }
      // notesrv is the only RecyclerView looked up.
      id = R.id.notesrv;
      RecyclerView notesrv = ViewBindings.findChildViewById(rootView, id);
      if (notesrv == null) {
        break missingId;
      }
      id = R.id.open_search;
      ImageView openSearch = ViewBindings.findChildViewById(rootView, id);
      if (openSearch == null) {
        break missingId;
      }
      id = R.id.premium_button;
      ImageView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }
      id = R.id.search_audios;
      ConstraintLayout searchAudios = ViewBindings.findChildViewById(rootView, id);
      if (searchAudios == null) {
        break missingId;
      }
      id = R.id.search_checklist;
      ConstraintLayout searchChecklist = ViewBindings.findChildViewById(rootView, id);
      if (searchChecklist == null) {
        break missingId;
      }
      id = R.id.search_color1;
      ConstraintLayout searchColor1 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor1 == null) {
        break missingId;
      }
      // Example: with search_color10 and search_color2 both absent, this check fails first, so the
      // message names search_color10.
      id = R.id.search_color10;
      ConstraintLayout searchColor10 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor10 == null) {
        break missingId;
      }
      id = R.id.search_color2;
      ConstraintLayout searchColor2 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor2 == null) {
        break missingId;
      }
      id = R.id.search_color3;
      ConstraintLayout searchColor3 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor3 == null) {
        break missingId;
      }
      id = R.id.search_color4;
      ConstraintLayout searchColor4 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor4 == null) {
        break missingId;
      }
      id = R.id.search_color5;
      ConstraintLayout searchColor5 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor5 == null) {
        break missingId;
      }
      id = R.id.search_color6;
      ConstraintLayout searchColor6 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor6 == null) {
        break missingId;
      }
      id = R.id.search_color7;
      ConstraintLayout searchColor7 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor7 == null) {
        break missingId;
      }
      id = R.id.search_color8;
      ConstraintLayout searchColor8 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor8 == null) {
        break missingId;
      }
      id = R.id.search_color9;
      ConstraintLayout searchColor9 = ViewBindings.findChildViewById(rootView, id);
      if (searchColor9 == null) {
        break missingId;
      }
      // search_icon is checked after all ten search_color ids and before search_images, per the
      // alphabetical order.
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.search_images;
      ConstraintLayout searchImages = ViewBindings.findChildViewById(rootView, id);
      if (searchImages == null) {
        break missingId;
      }
      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.searchnote;
      EditText searchnote = ViewBindings.findChildViewById(rootView, id);
      if (searchnote == null) {
        break missingId;
      }
      id = R.id.select_mode_background;
      ConstraintLayout selectModeBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectModeBackground == null) {
        break missingId;
      }
      id = R.id.tap;
      SaadTextView tap = ViewBindings.findChildViewById(rootView, id);
      if (tap == null) {
        break missingId;
      }
      // to_make_notes is the last id in the order, so it is reported only when all 38 others were
      // found.
      id = R.id.to_make_notes;
      SaadTextView toMakeNotes = ViewBindings.findChildViewById(rootView, id);
      if (toMakeNotes == null) {
        break missingId;
      }
      // rootView must itself be a ConstraintLayout; the lookups above only searched its
      // descendants, so another root type passes them and then throws ClassCastException here.
      return new HomeFragmentBinding((ConstraintLayout) rootView, drawertoggle, emptynoteslayout, expandableFab, fabAudio, fabBlank, fabChecklist, fabImage, fabLayout, fabSketck, filterSearchLayout, homeDelete, homeSelectall, homeSelected, homeShare, loadingNotes, noNotes, notepadHeading, notesrv, openSearch, premiumButton, searchAudios, searchChecklist, searchColor1, searchColor10, searchColor2, searchColor3, searchColor4, searchColor5, searchColor6, searchColor7, searchColor8, searchColor9, searchIcon, searchImages, searchLayout, searchnote, selectModeBackground, tap, toMakeNotes);
    }
    // getResourceName gives the full package:type/entry name, e.g. one ending in id/tap when tap
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
