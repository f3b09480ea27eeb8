/*
 * Drives a drawing screen. onCreateView reads the launch arguments and may load an image from
 * NoteFragment.imageList under the canvas. It also tints the system bars and wires each tool, size
 * and color control to a listener object that receives this fragment and an integer code. Three
 * integers, toolType, sizeLevel and colorIndex, hold the current brush choice. In the code here,
 * refreshToolState is the only method that turns them into canvas color, shadow setting, line
 * thickness and a themed tool icon. onResume registers a fresh back-press callback and onPause
 * removes it, while onCreateView and onDestroyView clear and restore the static
 * MainActivity.showBanner flag.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.sketch;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import databinding.SketchBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.io.CloseableKt;
import androidx.appcompat.view.ContextThemeWrapper;

import sketch.BaseSketchFragment;
import sketch.SketchActionClickListener;
import sketch.SketchBackCallback;
import sketch.SketchColorClickListener;
import sketch.SketchOptionClickListener;
import sketch.SketchShapeClickListener;
import sketch.SketchSizeClickListener;

/**
 * Every view access in this class goes through getBinding(), so the binding field must hold a
 * binding before onCreateView runs. onCreateView uses it right after reading the arguments.
 */
public final class SketchFragment extends BaseSketchFragment {
   /**
    * Tool code that refreshToolState handles for 0 to 4. Codes 2 and 3 take the thick stroke
    * widths. Only 1 turns the canvas shadow layer on. Code 0 forces colorIndex to 0 and sizeLevel
    * to 5. Any other value makes the first branch do nothing, and the color passes select no icon.
    */
   public int toolType = 1;
   /**
    * Stroke size step, read as 1 to 7 by refreshToolState. Tools other than 2 and 3 get 7 times
    * the level, so the default 2 gives 14. Tools 2 and 3 get 10 plus 20 times the level, so 2
    * gives 50. Any other value leaves the canvas thickness as it was.
    */
   public int sizeLevel = 2;
   /**
    * Color choice, read as -1 to 14 by refreshToolState. Values 1 to 7 pick plain canvas colors
    * and 8 to 14 pick highlight colors. The icon themes repeat in the same order, so 8 uses 1's
    * BlackTheme and 14 uses 7's BrownTheme. 0 gives white and -1 gives gray.
    */
   public int colorIndex = 1;
   /**
    * The constructor sets this and newSketch to true, but onCreateView overwrites both from the
    * arguments. Each becomes false when the bundle lacks its key and null when there is no bundle
    * at all.
    */
   public Boolean fromOutside;
   public Boolean newSketch;
   /**
    * Position in NoteFragment.imageList of the image shown under the canvas. It stays -1 unless
    * newSketch is false. In that case it comes from the "imageindex" argument, which yields 0 when
    * the key is absent.
    */
   public Integer imageIndex;
   /**
    * Replaced on every onResume() call. onPause() reaches only the instance kept here.
    */
   public SketchBackCallback backCallback;
   /**
    * Generated view binding, read everywhere through getBinding().
    */
   public SketchBinding binding;

   /**
    * Given its value, 0, in the static initializer at the end of the class.
    */
   public static final int DEFAULT_INDEX;

   /**
    * These defaults last only until onCreateView reads the arguments. An imageIndex of -1 matches
    * no list position.
    */
   public SketchFragment() {
      this.fromOutside = true;
      this.newSketch = true;
      this.imageIndex = -1;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // getActivity() is null while the fragment is detached, so the log call is skipped then. The
      // cast requires the host to be MainActivity and throws ClassCastException otherwise.
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         ((MainActivity) activity).logEvent("sketch_oncreate");
      }

      // The banner flag stays cleared while the sketch view exists. onDestroyView() sets it back to true.
      MainActivity.showBanner = false;

      // The status and navigation bar color is read from the theme attribute mycolor1. With no
      // context or theme, or when the attribute is missing, the TypedValue keeps its default data
      // of 0.
      TypedValue typedValue = new TypedValue();
      Context context = this.getContext();
      Resources.Theme theme = context != null ? context.getTheme() : null;
      if (theme != null) {
         // resolveRefs is true, so an attribute that points at a color resource is followed
         // through to the final value stored in data.
         theme.resolveAttribute(R.attr.mycolor1, typedValue, true);
      }

      int color = typedValue.data;
      // requireActivity() throws IllegalStateException when the fragment is not attached. Clearing
      // FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw
      // its own bar backgrounds, which setStatusBarColor and setNavigationBarColor need to take
      // effect. Both bars get the same color.
      Window window = this.requireActivity().getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(color);
      window.setNavigationBarColor(color);
      // Bundle.getBoolean returns false for a missing key. A bundle without "fromOutside"
      // therefore gives false, while no bundle at all gives null. The conditional boxes the
      // primitive into a Boolean, so the null branch needs no unboxing.
      BaseBundle arguments = this.getArguments();
      this.fromOutside = arguments != null ? arguments.getBoolean("fromOutside") : null;
      arguments = this.getArguments();
      this.newSketch = arguments != null ? arguments.getBoolean("newSketch") : null;
      // Objects.equals treats a null newSketch as unequal to FALSE. Only an explicit false, or a
      // bundle lacking the key, leads into loading an existing image.
      if (Objects.equals(this.newSketch, Boolean.FALSE)) {
         arguments = this.getArguments();
         // Bundle.getInt returns 0 for a missing key, so a bundle without "imageindex" selects the
         // first image.
         this.imageIndex = arguments != null ? arguments.getInt("imageindex") : null;
         Integer index = this.imageIndex;
         if (index != null) {
            int position = index.intValue();
            // The bounds check keeps an out-of-range index from throwing in get(). With three
            // images, index 2 loads the third entry's path, and index 3 or -1 loads nothing.
            if (position >= 0 && position < NoteFragment.imageList.size()) {
               // The chosen image is loaded under the canvas through the image view's request manager.
               Glide.with(this.getBinding().sketchImage).load(NoteFragment.imageList.get(position).path).into(this.getBinding().sketchImage);
            }
         }
      }

      // Each listener is constructed with this fragment and an integer. The same listener class
      // serves several controls with different integers, so the class and the integer together
      // decide the action.
      this.getBinding().closeButton.setOnClickListener(new SketchActionClickListener(this, 0));
      // Undo and redo start disabled on every new view.
      this.getBinding().undoButton.setEnabled(false);
      this.getBinding().redoButton.setEnabled(false);
      this.getBinding().undoButton.setOnClickListener(new SketchOptionClickListener(this, 2));
      this.getBinding().redoButton.setOnClickListener(new SketchOptionClickListener(this, 3));
      this.getBinding().canvasPad.setOnClickListener(new SketchColorClickListener(this, 3));
      // refreshToolState runs here with the field defaults (toolType 1, colorIndex 1, sizeLevel
      // 2). That gives shadow on, the black canvas color, the pen's selected icon in BlackTheme
      // and a thickness of 14. The pen is then marked selected, and its panel is set to visibility
      // 0, View.VISIBLE.
      this.refreshToolState();
      this.getBinding().penIcon.setSelected(true);
      this.getBinding().penPanel.setVisibility(0);
      this.getBinding().sizeOption4.setSelected(true);
      // colorBall1 gets the selected drawable, matching the default colorIndex of 1.
      // resetColorBalls later puts all seven balls back to the unselected drawable.
      ImageView selectedBall = this.getBinding().colorBall1;
      Context requiredContext = this.requireContext();
      selectedBall.setImageDrawable(ContextCompat.getDrawable(requiredContext, R.drawable.sketeh_color_ball_selected));
      // The five tool buttons and optionsOverlay get their listeners here, each with its own class
      // and integer pair.
      this.getBinding().eraserButton.setOnClickListener(new SketchShapeClickListener(this, 3));
      this.getBinding().penButton.setOnClickListener(new SketchSizeClickListener(this, 3));
      this.getBinding().highlighterButton.setOnClickListener(new SketchActionClickListener(this, 4));
      this.getBinding().markerButton.setOnClickListener(new SketchOptionClickListener(this, 4));
      this.getBinding().pencilButton.setOnClickListener(new SketchColorClickListener(this, 4));
      this.getBinding().optionsOverlay.setOnClickListener(new SketchShapeClickListener(this, 4));
      // The seven size options are wired in order 1 to 7, each with a different class and integer
      // pair.
      this.getBinding().sizeOption1.setOnClickListener(new SketchOptionClickListener(this, 0));
      this.getBinding().sizeOption2.setOnClickListener(new SketchColorClickListener(this, 0));
      this.getBinding().sizeOption3.setOnClickListener(new SketchShapeClickListener(this, 0));
      this.getBinding().sizeOption4.setOnClickListener(new SketchSizeClickListener(this, 0));
      this.getBinding().sizeOption5.setOnClickListener(new SketchActionClickListener(this, 1));
      this.getBinding().sizeOption6.setOnClickListener(new SketchOptionClickListener(this, 1));
      this.getBinding().sizeOption7.setOnClickListener(new SketchColorClickListener(this, 1));
      // Color options are wired in the order 1, 6, 7, 4, 2, 5, 3, the same order resetColorBalls
      // uses for the balls.
      this.getBinding().colorOption1.setOnClickListener(new SketchShapeClickListener(this, 1));
      this.getBinding().colorOption6.setOnClickListener(new SketchSizeClickListener(this, 1));
      this.getBinding().colorOption7.setOnClickListener(new SketchActionClickListener(this, 2));
      this.getBinding().colorOption4.setOnClickListener(new SketchColorClickListener(this, 2));
      this.getBinding().colorOption2.setOnClickListener(new SketchShapeClickListener(this, 2));
      this.getBinding().colorOption5.setOnClickListener(new SketchSizeClickListener(this, 2));
      this.getBinding().colorOption3.setOnClickListener(new SketchActionClickListener(this, 3));
      // The root ConstraintLayout of the binding becomes the fragment's view.
      ConstraintLayout root = this.getBinding().root;
      return root;
   }

   @Override
   public final void onDestroyView() {
      // The superclass teardown and the log call run first. Then the static banner flag that
      // onCreateView cleared is set back. Being static on MainActivity, the flag is shared across
      // all instances in the process.
      super.onDestroyView();
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         ((MainActivity) activity).logEvent("sketch_ondestroyview");
      }

      MainActivity.showBanner = true;
   }

   /**
    * Switches off the callback kept in backCallback. Does nothing when onResume() has not run.
    */
   @Override
   public final void onPause() {
      super.onPause();
      // setEnabled(false) stops the callback from handling back presses, and remove() detaches it
      // from the dispatcher. The field keeps pointing at it until the next onResume replaces it.
      OnBackPressedCallback callback = this.backCallback;
      if (callback != null) {
         callback.setEnabled(false);
         callback.remove();
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // The new callback is stored in the field before registering, so onPause can find this exact
      // instance.
      this.backCallback = new SketchBackCallback(this);
      // The callback is added with the activity as lifecycle owner, so the dispatcher only uses it
      // while that lifecycle is at least started. The dispatcher tries the most recently added
      // enabled callback first, so this one takes back presses ahead of earlier ones. Because
      // onPause removes it, a pause and resume cycle leaves one registered instance from this
      // fragment.
      OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
      FragmentActivity activity = this.requireActivity();
      SketchBackCallback callback = this.backCallback;
      dispatcher.addCallback(activity, callback);
   }

   public final void resetColorBalls() {
      // All seven balls receive the unselected drawable, and none is marked selected here.
      // requireContext() throws IllegalStateException when the fragment is not attached.
      ImageView ball = this.getBinding().colorBall1;
      Context context = this.requireContext();
      ball.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sketch_color_ball_unselected));
      this.getBinding().colorBall6.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.sketch_color_ball_unselected));
      this.getBinding().colorBall7.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.sketch_color_ball_unselected));
      this.getBinding().colorBall4.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.sketch_color_ball_unselected));
      this.getBinding().colorBall2.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.sketch_color_ball_unselected));
      this.getBinding().colorBall5.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.sketch_color_ball_unselected));
      this.getBinding().colorBall3.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.sketch_color_ball_unselected));
   }

   /**
    * Deselects all seven size options. sizeOption4 is the one selected when the view is created.
    */
   public final void clearSizeSelection() {
      // Only the selected state of the options changes. sizeLevel and the canvas thickness are
      // left as they are.
      this.getBinding().sizeOption1.setSelected(false);
      this.getBinding().sizeOption2.setSelected(false);
      this.getBinding().sizeOption3.setSelected(false);
      this.getBinding().sizeOption4.setSelected(false);
      this.getBinding().sizeOption5.setSelected(false);
      this.getBinding().sizeOption6.setSelected(false);
      this.getBinding().sizeOption7.setSelected(false);
   }

   public final SketchBinding getBinding() {
      // Returns the field unchanged, so the result is null while the binding is unset.
      return this.binding;
   }

   /**
    * Writes the bitmap as PNG into the app's external "Sketch" files directory, creating the
    * directory if needed. Returns null when there is no context, no external directory, the
    * directory cannot be made, or the file cannot be written.
    */
   public final File saveBitmapToFile(Bitmap bitmap) {
      Context context = this.getContext();
      // getExternalFilesDir can return null, for example when shared storage is unavailable. That
      // case and a missing context both end with a null file and a null result.
      File cacheDir = context != null ? context.getExternalFilesDir("Sketch") : null;
      File file;
      if (cacheDir != null) {
         if (cacheDir.exists()) {
            // The name is the current time in milliseconds plus ".png". Two saves in the same
            // millisecond get the same name, and the second FileOutputStream overwrites the first
            // file.
            file = new File(cacheDir, System.currentTimeMillis() + ".png");
         } else if (cacheDir.mkdirs()) {
            file = new File(cacheDir, System.currentTimeMillis() + ".png");
         } else {
            file = null;
         }
      } else {
         file = null;
      }

      if (file != null) {
         try {
            // Opening the stream throws FileNotFoundException, a subclass of IOException, when the
            // file cannot be created. The outer catch then returns null.
            FileOutputStream stream = new FileOutputStream(file);
            try {
               // The quality argument of 100 is ignored for PNG, which is lossless, and the bitmap
               // keeps its full size.
               bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Throwable error) {
               // closeFinally closes the stream and adds any failure on close to the original
               // error as a suppressed exception, and the original is then rethrown. An
               // IOException reaches the catch below and yields null; any other throwable leaves
               // the method.
               CloseableKt.closeFinally(stream, error);
               throw error;
            }
            // On success, closeFinally gets the stream with no error before the file is returned.
            CloseableKt.closeFinally(stream, null);
            return file;
         } catch (IOException ex) {
            // The stack trace is printed and null returned, so callers have to check the result
            // for null.
            ex.printStackTrace();
            return null;
         }
      }

      // Reached only when no file could be named, so this always returns null.
      return file;
   }

   /**
    * Turns toolType, colorIndex and sizeLevel into canvas settings in three passes. The tool pass
    * sets the shadow layer and a starting color and resets the other tools' icons. The color pass
    * overrides the color and gives the active tool a selected icon resolved with a matching style.
    * The size pass sets line thickness and returns. Example: toolType 3, colorIndex 5, sizeLevel 2
    * sets red first, then blue with a BlueTheme marker icon, then a thickness of 50.
    */
   public final void refreshToolState() {
      // toolType 0 overwrites colorIndex and sizeLevel. The color pass then picks white, and the
      // size pass gives 35 because 0 is neither 2 nor 3. All four tool icons are reset, and none
      // is selected afterward, because the color passes only handle tools 1 to 4.
      if (this.toolType == 0) {
         this.colorIndex = 0;
         this.sizeLevel = 5;
         this.getBinding().canvasPad.setshadowLayer(Boolean.FALSE);
         // The unselected icons are loaded with a null theme, so no style tints them, unlike the
         // selected icons in the color passes.
         this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_unselected, (Resources.Theme) null));
         ImageView icon = this.getBinding().highlighterIcon;
         Resources resources = this.getResources();
         icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_sketch_highligher_unselected, (Resources.Theme) null));
         icon = this.getBinding().markerIcon;
         resources = this.getResources();
         icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_sketch_marker_unselected, (Resources.Theme) null));
         icon = this.getBinding().pencilIcon;
         resources = this.getResources();
         icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_sketch_pencil_unselected, (Resources.Theme) null));
      } else {
         // This branch leaves the highlighter icon alone. The icon gets its selected drawable in
         // the color pass when colorIndex is -1 or 1 to 14.
         if (this.toolType == 2) {
            this.getBinding().canvasPad.setshadowLayer(Boolean.FALSE);
            // Each non-zero tool sets a starting color that the color pass replaces whenever
            // colorIndex is -1 to 14. The starting color survives only for other values.
            this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_yellow));
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_unselected, (Resources.Theme) null));
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_unselected, (Resources.Theme) null));
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_unselected, (Resources.Theme) null));
         } else {
            if (this.toolType == 3) {
               this.getBinding().canvasPad.setshadowLayer(Boolean.FALSE);
               this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_red));
               this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_unselected, (Resources.Theme) null));
               this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_unselected, (Resources.Theme) null));
               this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_unselected, (Resources.Theme) null));
            } else {
               if (this.toolType == 4) {
                  this.getBinding().canvasPad.setshadowLayer(Boolean.FALSE);
                  this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_gray));
                  this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_unselected, (Resources.Theme) null));
                  this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_unselected, (Resources.Theme) null));
                  this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_unselected, (Resources.Theme) null));
               } else if (this.toolType == 1) {
                  // toolType 1 is the only case that turns the shadow layer on. Every other
                  // handled tool turns it off.
                  this.getBinding().canvasPad.setshadowLayer(Boolean.TRUE);
                  this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_black));
                  this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_unselected, (Resources.Theme) null));
                  this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_unselected, (Resources.Theme) null));
                  this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_unselected, (Resources.Theme) null));
               }
            }
         }
      }

      // -1 gives gray and resolves the active tool's selected icon with GrayTheme. The toolType 4
      // case sets the same gray a second time.
      if (this.colorIndex == -1) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_gray));
         if (this.toolType == 1) {
            // Building a ContextThemeWrapper on the style and passing its theme to getDrawable
            // makes theme attributes inside the drawable resolve against that style. invalidate()
            // then asks the icon to redraw.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GrayTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GrayTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GrayTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_gray));
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GrayTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      // Android packs colors as ARGB ints, so -1, with all bits set, is opaque white. Unlike the
      // other values, 0 leaves every tool icon as the tool pass left it.
      if (this.colorIndex == 0) {
         this.getBinding().canvasPad.setColor(-1);
      }

      // Each colorIndex block from here on has the same shape: one canvas color, then the selected
      // drawable of the tool toolType names. The blocks test colorIndex for equality, so at most
      // one of them runs.
      if (this.colorIndex == 1) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_black));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            // With colorIndex 1 the pencil draws black, as set just above. Its icon uses
            // BlackTheme.
            this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_black));
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 2) {
         // Red goes with RedTheme for all four tools. Later blocks pair their color with the style
         // of the same name in the same way.
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_red));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 3) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_yellow));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 4) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_green));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 5) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_blue));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 6) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_pink));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 7) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_brown));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 8) {
         // Values 8 to 14 use the highlight color resources but reuse the styles of 1 to 7. The
         // icon for 8 is built with the same theme as for 1, while the stroke color differs.
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_black));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlackTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 9) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_red));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.RedTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 10) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_yellow));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.YellowTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 11) {
         // Highlight green pairs with GreenTheme, following the same offset of 7 from the plain
         // color.
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_green));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.GreenTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 12) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_blue));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BlueTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 13) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_pink));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.PinkTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      if (this.colorIndex == 14) {
         this.getBinding().canvasPad.setColor(ContextCompat.getColor(this.requireContext(), R.color.canvas_highlight_brown));
         if (this.toolType == 1) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().penIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pen_selected, themeWrapper.getTheme()));
            this.getBinding().penIcon.invalidate();
         } else if (this.toolType == 2) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().highlighterIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_highligher_seleted, themeWrapper.getTheme()));
            this.getBinding().highlighterIcon.invalidate();
         } else if (this.toolType == 3) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().markerIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_marker_selected, themeWrapper.getTheme()));
            this.getBinding().markerIcon.invalidate();
         } else if (this.toolType == 4) {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.getContext(), R.style.BrownTheme);
            this.getBinding().pencilIcon.setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_sketch_pencil_selected, themeWrapper.getTheme()));
            this.getBinding().pencilIcon.invalidate();
         }
      }

      // Highlighter and marker use thicker strokes than pen and pencil
      if (this.sizeLevel == 1) {
         // Every size branch returns right after setting the thickness, so the later checks are
         // skipped. Example: sizeLevel 4 gives 28 for tools 0, 1 and 4, and 90 for tools 2 and 3.
         if (this.toolType != 3 && this.toolType != 2) {
            this.getBinding().canvasPad.setLineThickness(7.0F);
            return;
         }

         this.getBinding().canvasPad.setLineThickness(30.0F);
         return;
      }

      if (this.sizeLevel == 2) {
         if (this.toolType != 3 && this.toolType != 2) {
            this.getBinding().canvasPad.setLineThickness(14.0F);
            return;
         }

         this.getBinding().canvasPad.setLineThickness(50.0F);
         return;
      }

      if (this.sizeLevel == 3) {
         // Level 3 gives 21 for the thin tools and 70 for tools 2 and 3, keeping the steps of 7
         // and 20.
         if (this.toolType != 3 && this.toolType != 2) {
            this.getBinding().canvasPad.setLineThickness(21.0F);
            return;
         }

         this.getBinding().canvasPad.setLineThickness(70.0F);
         return;
      }

      if (this.sizeLevel == 4) {
         if (this.toolType != 3 && this.toolType != 2) {
            this.getBinding().canvasPad.setLineThickness(28.0F);
            return;
         }

         this.getBinding().canvasPad.setLineThickness(90.0F);
         return;
      }

      if (this.sizeLevel == 5) {
         if (this.toolType != 3 && this.toolType != 2) {
            this.getBinding().canvasPad.setLineThickness(35.0F);
            return;
         }

         this.getBinding().canvasPad.setLineThickness(110.0F);
         return;
      }

      if (this.sizeLevel == 6) {
         if (this.toolType != 3 && this.toolType != 2) {
            this.getBinding().canvasPad.setLineThickness(42.0F);
            return;
         }

         this.getBinding().canvasPad.setLineThickness(130.0F);
         return;
      }

      if (this.sizeLevel == 7) {
         // Level 7 is the last case, giving 49 or 150. Values outside 1 to 7 fall through and keep
         // the previous thickness.
         if (this.toolType != 3 && this.toolType != 2) {
            this.getBinding().canvasPad.setLineThickness(49.0F);
            return;
         }

         this.getBinding().canvasPad.setLineThickness(150.0F);
      }

   }

   public final void hideToolOptions() {
      // Visibility 8 is View.GONE, so the overlay, the options panel and all five tool panels stop
      // taking layout space. Every tool icon also loses its selected state. The canvas and the
      // three state fields are not touched.
      this.getBinding().optionsOverlay.setVisibility(8);
      this.getBinding().optionsPanel.setVisibility(8);
      this.getBinding().eraserIcon.setSelected(false);
      this.getBinding().eraserPanel.setVisibility(8);
      this.getBinding().penIcon.setSelected(false);
      this.getBinding().penPanel.setVisibility(8);
      this.getBinding().highlighterIcon.setSelected(false);
      this.getBinding().highlighterPanel.setVisibility(8);
      this.getBinding().markerIcon.setSelected(false);
      this.getBinding().markerPanel.setVisibility(8);
      this.getBinding().pencilIcon.setSelected(false);
      this.getBinding().pencilPanel.setVisibility(8);
   }

   static {
      // Runs once when the class is initialized.
      DEFAULT_INDEX = 0;
   }
}
