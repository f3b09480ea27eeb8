/*
 * Binds the sketch screen's inflated layout to typed fields, so the rest of the app never searches
 * for these views by id. inflate builds the tree from fragment_sketch and passes its root to bind.
 * bind looks up forty-four required child views in a fixed order and hands them to the
 * constructor. The constructor stores each view twice, under a name taken from its layout id and
 * under a second alias, so both names always reach the same object. If any lookup fails, bind
 * throws before construction, so no instance ever exists with a null view field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews.canvas.CanvasPad;

/**
 * View binding of layout fragment_sketch. SketchFragment (FragmentSketchBinding; injected by the Hilt component).
 */
public final class SketchBinding implements ViewBinding {
  /**
   * Same reference as the public root field; both are final, and getRoot returns this one.
   */
  private final ConstraintLayout rootView;

  /**
   * Public alias of rootView, set from the same constructor argument, so code can reach the root
   * without calling getRoot.
   */
  public final ConstraintLayout root;
  public final RelativeLayout canvasContainer;
  /**
   * Declared with the app's CanvasPad class, so the layout must use that class or a subclass at
   * canvas_pad, or bind fails with a ClassCastException.
   */
  public final CanvasPad canvasPad;
  public final ConstraintLayout clearcanvaslayout;
  public final ConstraintLayout colorandsizelayout;
  /**
   * One colour container per colour, listed alphabetically; the numbered colorOption aliases below
   * put them in a different order.
   */
  public final ConstraintLayout colorblack;
  public final ConstraintLayout colorblue;
  public final ConstraintLayout colorbrown;
  public final ConstraintLayout colorgreen;
  public final ConstraintLayout colorpink;
  public final ConstraintLayout colorred;
  public final ConstraintLayout coloryellow;
  /**
   * Each tool (eraser, highlighter, marker, pencil, weirdpen) has a ConstraintLayout, an ImageView
   * and a plain View; the aliases call these Button, Icon and Panel, in that order.
   */
  public final ImageView eraserimg;
  public final ConstraintLayout eraserlayout;
  /**
   * Typed as plain View, so any view class declared at eraserview passes bind; the same holds for
   * the other tools' view fields.
   */
  public final View eraserview;
  public final ImageView highlighterimg;
  public final ConstraintLayout highlighterlayout;
  public final View highlighterview;
  /**
   * The layout id is img_canvas; the alias sketchImage points to this same ImageView.
   */
  public final ImageView imgCanvas;
  /**
   * One ImageView per colour, alphabetically; colorBall k below pairs each one with the
   * colorOption k of the same colour.
   */
  public final ImageView imgcolorblack;
  public final ImageView imgcolorblue;
  public final ImageView imgcolorbrown;
  public final ImageView imgcolorgreen;
  public final ImageView imgcolorpink;
  public final ImageView imgcolorred;
  public final ImageView imgcoloryellow;
  public final ImageView markerimg;
  public final ConstraintLayout markerlayout;
  public final View markerview;
  public final ImageView pencilimg;
  public final ConstraintLayout pencillayout;
  public final View pencilview;
  public final ImageView redo;
  /**
   * Seven size containers; sizeOption1 to sizeOption7 alias them in the same numeric order.
   */
  public final ConstraintLayout size1;
  public final ConstraintLayout size2;
  public final ConstraintLayout size3;
  public final ConstraintLayout size4;
  public final ConstraintLayout size5;
  public final ConstraintLayout size6;
  public final ConstraintLayout size7;
  /**
   * Aliased as closeButton; undo and redo are aliased as undoButton and redoButton.
   */
  public final ImageView sketchback;
  public final ImageView undo;
  public final ImageView weirdpenimg;
  public final ConstraintLayout weirdpenlayout;
  public final View weirdpenview;

  // The same views under the other names the app reads them by.
  public final ImageView sketchImage;
  public final ImageView closeButton;
  public final ImageView undoButton;
  public final ImageView redoButton;
  /**
   * The pen trio reads the weirdpen views, the only tool whose alias word differs from its layout
   * id.
   */
  public final ConstraintLayout penButton;
  public final ImageView penIcon;
  public final View penPanel;
  public final ConstraintLayout eraserButton;
  public final ImageView eraserIcon;
  public final View eraserPanel;
  public final ConstraintLayout highlighterButton;
  public final ImageView highlighterIcon;
  public final View highlighterPanel;
  public final ConstraintLayout markerButton;
  public final ImageView markerIcon;
  public final View markerPanel;
  public final ConstraintLayout pencilButton;
  public final ImageView pencilIcon;
  public final View pencilPanel;
  /**
   * optionsOverlay is clearcanvaslayout and optionsPanel is colorandsizelayout, so hiding or
   * showing either alias acts on those layout views.
   */
  public final ConstraintLayout optionsOverlay;
  public final ConstraintLayout optionsPanel;
  /**
   * Numbered by colour index rather than by the alphabetical order above, so colorOption2 is
   * colorred and colorOption5 is colorblue.
   */
  public final ConstraintLayout colorOption1;
  public final ConstraintLayout colorOption2;
  public final ConstraintLayout colorOption3;
  public final ConstraintLayout colorOption4;
  public final ConstraintLayout colorOption5;
  public final ConstraintLayout colorOption6;
  public final ConstraintLayout colorOption7;
  /**
   * colorBall k and colorOption k always share a colour; for example colorBall7 is imgcolorbrown
   * and colorOption7 is colorbrown.
   */
  public final ImageView colorBall1;
  public final ImageView colorBall2;
  public final ImageView colorBall3;
  public final ImageView colorBall4;
  public final ImageView colorBall5;
  public final ImageView colorBall6;
  public final ImageView colorBall7;
  public final ConstraintLayout sizeOption1;
  public final ConstraintLayout sizeOption2;
  public final ConstraintLayout sizeOption3;
  public final ConstraintLayout sizeOption4;
  public final ConstraintLayout sizeOption5;
  public final ConstraintLayout sizeOption6;
  public final ConstraintLayout sizeOption7;

  /**
   * Stores the views exactly as given, without null checks; bind is the path that guarantees every
   * argument is non-null. The arguments follow the alphabetical order of the layout ids, which is
   * the same order bind resolves them in.
   */
  public SketchBinding(ConstraintLayout rootView, RelativeLayout canvasContainer, CanvasPad canvasPad, ConstraintLayout clearcanvaslayout, ConstraintLayout colorandsizelayout, ConstraintLayout colorblack, ConstraintLayout colorblue, ConstraintLayout colorbrown, ConstraintLayout colorgreen, ConstraintLayout colorpink, ConstraintLayout colorred, ConstraintLayout coloryellow, ImageView eraserimg, ConstraintLayout eraserlayout, View eraserview, ImageView highlighterimg, ConstraintLayout highlighterlayout, View highlighterview, ImageView imgCanvas, ImageView imgcolorblack, ImageView imgcolorblue, ImageView imgcolorbrown, ImageView imgcolorgreen, ImageView imgcolorpink, ImageView imgcolorred, ImageView imgcoloryellow, ImageView markerimg, ConstraintLayout markerlayout, View markerview, ImageView pencilimg, ConstraintLayout pencillayout, View pencilview, ImageView redo, ConstraintLayout size1, ConstraintLayout size2, ConstraintLayout size3, ConstraintLayout size4, ConstraintLayout size5, ConstraintLayout size6, ConstraintLayout size7, ImageView sketchback, ImageView undo, ImageView weirdpenimg, ConstraintLayout weirdpenlayout, View weirdpenview) {
    this.rootView = rootView;
    // root and rootView receive the same reference, so either name can be used.
    this.root = rootView;
    this.canvasContainer = canvasContainer;
    this.canvasPad = canvasPad;
    this.clearcanvaslayout = clearcanvaslayout;
    this.colorandsizelayout = colorandsizelayout;
    this.colorblack = colorblack;
    this.colorblue = colorblue;
    this.colorbrown = colorbrown;
    this.colorgreen = colorgreen;
    this.colorpink = colorpink;
    this.colorred = colorred;
    this.coloryellow = coloryellow;
    this.eraserimg = eraserimg;
    this.eraserlayout = eraserlayout;
    this.eraserview = eraserview;
    this.highlighterimg = highlighterimg;
    this.highlighterlayout = highlighterlayout;
    this.highlighterview = highlighterview;
    this.imgCanvas = imgCanvas;
    this.imgcolorblack = imgcolorblack;
    this.imgcolorblue = imgcolorblue;
    this.imgcolorbrown = imgcolorbrown;
    this.imgcolorgreen = imgcolorgreen;
    this.imgcolorpink = imgcolorpink;
    this.imgcolorred = imgcolorred;
    this.imgcoloryellow = imgcoloryellow;
    this.markerimg = markerimg;
    this.markerlayout = markerlayout;
    this.markerview = markerview;
    this.pencilimg = pencilimg;
    this.pencillayout = pencillayout;
    this.pencilview = pencilview;
    this.redo = redo;
    this.size1 = size1;
    this.size2 = size2;
    this.size3 = size3;
    this.size4 = size4;
    this.size5 = size5;
    this.size6 = size6;
    this.size7 = size7;
    this.sketchback = sketchback;
    this.undo = undo;
    this.weirdpenimg = weirdpenimg;
    this.weirdpenlayout = weirdpenlayout;
    this.weirdpenview = weirdpenview;
    // Each alias reuses an argument already stored above, so no second lookup happens and an alias
    // can never differ from its source field.
    this.sketchImage = imgCanvas;
    this.closeButton = sketchback;
    this.undoButton = undo;
    this.redoButton = redo;
    this.penButton = weirdpenlayout;
    this.penIcon = weirdpenimg;
    this.penPanel = weirdpenview;
    this.eraserButton = eraserlayout;
    this.eraserIcon = eraserimg;
    this.eraserPanel = eraserview;
    this.highlighterButton = highlighterlayout;
    this.highlighterIcon = highlighterimg;
    this.highlighterPanel = highlighterview;
    this.markerButton = markerlayout;
    this.markerIcon = markerimg;
    this.markerPanel = markerview;
    this.pencilButton = pencillayout;
    this.pencilIcon = pencilimg;
    this.pencilPanel = pencilview;
    this.optionsOverlay = clearcanvaslayout;
    this.optionsPanel = colorandsizelayout;
    // Option/ball k is colour index k of SketchFragment.refreshToolState: 1 black, 2 red,
    // 3 yellow, 4 green, 5 blue, 6 pink, 7 brown.
    this.colorOption1 = colorblack;
    this.colorOption2 = colorred;
    this.colorOption3 = coloryellow;
    this.colorOption4 = colorgreen;
    this.colorOption5 = colorblue;
    this.colorOption6 = colorpink;
    this.colorOption7 = colorbrown;
    this.colorBall1 = imgcolorblack;
    this.colorBall2 = imgcolorred;
    this.colorBall3 = imgcoloryellow;
    this.colorBall4 = imgcolorgreen;
    this.colorBall5 = imgcolorblue;
    this.colorBall6 = imgcolorpink;
    this.colorBall7 = imgcolorbrown;
    // Unlike the colours, the sizes keep their numeric order: sizeOption k is size k.
    this.sizeOption1 = size1;
    this.sizeOption2 = size2;
    this.sizeOption3 = size3;
    this.sizeOption4 = size4;
    this.sizeOption5 = size5;
    this.sizeOption6 = size6;
    this.sizeOption7 = size7;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View of the ViewBinding interface; bind
   * has already checked that type with its cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view hierarchy.
   */
  public static SketchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView; a
   * non-null parent still supplies layout params during inflation.
   */
  public static SketchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because an attaching LayoutInflater returns the
    // parent instead of the layout root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_sketch, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards gives the same tree as inflating with attach, while root
      // stays the value passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view inside the labelled block; the first null breaks out, skipping
   * the constructor, and the code after the block reports that view. Example: if colorblue is
   * absent but colorblack is present, id holds R.id.colorblue at the break, so the message names
   * colorblue even if size7 is missing too.
   */
  public static SketchBinding bind(View rootView) {
    // The id of the lookup in progress; it is assigned before each search so that after a break it
    // still names the view that failed.
    int id;
    missingId: {
      id = R.id.canvas_container;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Assigning the generic result to a typed local casts it, so a view that has the id but
      // another class throws ClassCastException here instead of reaching the null check.
      RelativeLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }
      id = R.id.canvas_pad;
      CanvasPad canvasPad = ViewBindings.findChildViewById(rootView, id);
      if (canvasPad == null) {
        break missingId;
      }
      id = R.id.clearcanvaslayout;
      ConstraintLayout clearcanvaslayout = ViewBindings.findChildViewById(rootView, id);
      if (clearcanvaslayout == null) {
        break missingId;
      }
      id = R.id.colorandsizelayout;
      ConstraintLayout colorandsizelayout = ViewBindings.findChildViewById(rootView, id);
      if (colorandsizelayout == null) {
        break missingId;
      }
      // The colour containers are checked black, blue, brown, green, pink, red, yellow, the
      // alphabetical order of their ids. That order decides which one is named when several are
      // missing.
      id = R.id.colorblack;
      ConstraintLayout colorblack = ViewBindings.findChildViewById(rootView, id);
      if (colorblack == null) {
        break missingId;
      }
      id = R.id.colorblue;
      ConstraintLayout colorblue = ViewBindings.findChildViewById(rootView, id);
      if (colorblue == null) {
        break missingId;
      }
      id = R.id.colorbrown;
      ConstraintLayout colorbrown = ViewBindings.findChildViewById(rootView, id);
      if (colorbrown == null) {
        break missingId;
      }
      id = R.id.colorgreen;
      ConstraintLayout colorgreen = ViewBindings.findChildViewById(rootView, id);
      if (colorgreen == null) {
        break missingId;
      }
      id = R.id.colorpink;
      ConstraintLayout colorpink = ViewBindings.findChildViewById(rootView, id);
      if (colorpink == null) {
        break missingId;
      }
      id = R.id.colorred;
      ConstraintLayout colorred = ViewBindings.findChildViewById(rootView, id);
      if (colorred == null) {
        break missingId;
      }
      id = R.id.coloryellow;
      ConstraintLayout coloryellow = ViewBindings.findChildViewById(rootView, id);
      if (coloryellow == null) {
        break missingId;
      }
      id = R.id.eraserimg;
      ImageView eraserimg = ViewBindings.findChildViewById(rootView, id);
      if (eraserimg == null) {
        break missingId;
      }
      id = R.id.eraserlayout;
      ConstraintLayout eraserlayout = ViewBindings.findChildViewById(rootView, id);
      if (eraserlayout == null) {
        break missingId;
      }
      id = R.id.eraserview;
      View eraserview = ViewBindings.findChildViewById(rootView, id);
      if (eraserview == null) {
        break missingId;
      }
      id = R.id.highlighterimg;
      ImageView highlighterimg = ViewBindings.findChildViewById(rootView, id);
      if (highlighterimg == null) {
        break missingId;
      }
      id = R.id.highlighterlayout;
      ConstraintLayout highlighterlayout = ViewBindings.findChildViewById(rootView, id);
      if (highlighterlayout == null) {
        break missingId;
      }
      id = R.id.highlighterview;
      View highlighterview = ViewBindings.findChildViewById(rootView, id);
      if (highlighterview == null) {
        break missingId;
      }
      id = R.id.img_canvas;
      // The layout id is img_canvas, so that is the name the error message shows if this view is
      // absent.
      ImageView imgCanvas = ViewBindings.findChildViewById(rootView, id);
      if (imgCanvas == null) {
        break missingId;
      }
      id = R.id.imgcolorblack;
      ImageView imgcolorblack = ViewBindings.findChildViewById(rootView, id);
      if (imgcolorblack == null) {
        break missingId;
      }
      id = R.id.imgcolorblue;
      ImageView imgcolorblue = ViewBindings.findChildViewById(rootView, id);
      if (imgcolorblue == null) {
        break missingId;
      }
      id = R.id.imgcolorbrown;
      ImageView imgcolorbrown = ViewBindings.findChildViewById(rootView, id);
      if (imgcolorbrown == null) {
        break missingId;
      }
      id = R.id.imgcolorgreen;
      ImageView imgcolorgreen = ViewBindings.findChildViewById(rootView, id);
      if (imgcolorgreen == null) {
        break missingId;
      }
      id = R.id.imgcolorpink;
      ImageView imgcolorpink = ViewBindings.findChildViewById(rootView, id);
      if (imgcolorpink == null) {
        break missingId;
      }
      id = R.id.imgcolorred;
      ImageView imgcolorred = ViewBindings.findChildViewById(rootView, id);
      if (imgcolorred == null) {
        break missingId;
      }
      id = R.id.imgcoloryellow;
      ImageView imgcoloryellow = ViewBindings.findChildViewById(rootView, id);
      if (imgcoloryellow == null) {
        break missingId;
      }
      id = R.id.markerimg;
      ImageView markerimg = ViewBindings.findChildViewById(rootView, id);
      if (markerimg == null) {
        break missingId;
      }
      id = R.id.markerlayout;
      ConstraintLayout markerlayout = ViewBindings.findChildViewById(rootView, id);
      if (markerlayout == null) {
        break missingId;
      }
      id = R.id.markerview;
      View markerview = ViewBindings.findChildViewById(rootView, id);
      if (markerview == null) {
        break missingId;
      }
      id = R.id.pencilimg;
      ImageView pencilimg = ViewBindings.findChildViewById(rootView, id);
      if (pencilimg == null) {
        break missingId;
      }
      id = R.id.pencillayout;
      ConstraintLayout pencillayout = ViewBindings.findChildViewById(rootView, id);
      if (pencillayout == null) {
        break missingId;
      }
      id = R.id.pencilview;
      View pencilview = ViewBindings.findChildViewById(rootView, id);
      if (pencilview == null) {
        break missingId;
      }
      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }
      // Sizes are checked in numeric order; if size2 and size6 are both missing, only size2 is
      // reported.
      id = R.id.size1;
      ConstraintLayout size1 = ViewBindings.findChildViewById(rootView, id);
      if (size1 == null) {
        break missingId;
      }
      id = R.id.size2;
      ConstraintLayout size2 = ViewBindings.findChildViewById(rootView, id);
      if (size2 == null) {
        break missingId;
      }
      id = R.id.size3;
      ConstraintLayout size3 = ViewBindings.findChildViewById(rootView, id);
      if (size3 == null) {
        break missingId;
      }
      id = R.id.size4;
      ConstraintLayout size4 = ViewBindings.findChildViewById(rootView, id);
      if (size4 == null) {
        break missingId;
      }
      id = R.id.size5;
      ConstraintLayout size5 = ViewBindings.findChildViewById(rootView, id);
      if (size5 == null) {
        break missingId;
      }
      id = R.id.size6;
      ConstraintLayout size6 = ViewBindings.findChildViewById(rootView, id);
      if (size6 == null) {
        break missingId;
      }
      id = R.id.size7;
      ConstraintLayout size7 = ViewBindings.findChildViewById(rootView, id);
      if (size7 == null) {
        break missingId;
      }
      id = R.id.sketchback;
      ImageView sketchback = ViewBindings.findChildViewById(rootView, id);
      if (sketchback == null) {
        break missingId;
      }
      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }
      id = R.id.weirdpenimg;
      ImageView weirdpenimg = ViewBindings.findChildViewById(rootView, id);
      if (weirdpenimg == null) {
        break missingId;
      }
      id = R.id.weirdpenlayout;
      ConstraintLayout weirdpenlayout = ViewBindings.findChildViewById(rootView, id);
      if (weirdpenlayout == null) {
        break missingId;
      }
      id = R.id.weirdpenview;
      View weirdpenview = ViewBindings.findChildViewById(rootView, id);
      if (weirdpenview == null) {
        break missingId;
      }
      // Reached only when all forty-four lookups found a view. The cast also requires the layout
      // root itself to be a ConstraintLayout; any other root class throws ClassCastException even
      // though every child was found.
      return new SketchBinding((ConstraintLayout) rootView, canvasContainer, canvasPad, clearcanvaslayout, colorandsizelayout, colorblack, colorblue, colorbrown, colorgreen, colorpink, colorred, coloryellow, eraserimg, eraserlayout, eraserview, highlighterimg, highlighterlayout, highlighterview, imgCanvas, imgcolorblack, imgcolorblue, imgcolorbrown, imgcolorgreen, imgcolorpink, imgcolorred, imgcoloryellow, markerimg, markerlayout, markerview, pencilimg, pencillayout, pencilview, redo, size1, size2, size3, size4, size5, size6, size7, sketchback, undo, weirdpenimg, weirdpenlayout, weirdpenview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the layout view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive one with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
