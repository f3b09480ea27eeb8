/*
 * Carries out the sketch screen's button actions on the fragment's shared fields. Tool, colour and
 * size changes set toolType, colorIndex and sizeLevel first, let refreshToolState apply them, then
 * update the palette through markColorBall. Undo and redo move strokes between the canvas pad's
 * undo stack, redo stack and stroke list, and each ends in refreshUndoRedo so the two buttons
 * follow the stacks. saveAndClose writes the drawing through the fragment, puts it into
 * NoteFragment's shared image list and then leaves through the navigation controller.
 */
package sketch;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews.canvas.CanvasPad;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

import java.io.File;

import entity.ImageFile;

/**
 * What the sketch screen's buttons do; the merged click listeners of this package pick one of
 * these by their mode.
 */
public final class SketchActions {
    /**
     * Only static methods are used; no instance is made.
     */
    private SketchActions() {
    }

    /**
     * Picks a tool (0 eraser, 1 pen, 2 highlighter, 3 marker, 4 pencil). A second tap on the current
     * tool opens or closes its colour and size options. A colour index from the other palette is
     * carried over (1-7 for pen, marker and pencil, 8-14 for the highlighter), and leaving the
     * eraser restores the tool's own default colour and size 2.
     */
    public static void selectTool(SketchFragment fragment, int toolType, ImageView icon, View panel) {
        if (fragment.toolType == toolType) {
            boolean shown = fragment.getBinding().optionsPanel.getVisibility() == View.VISIBLE;
            // The eraser has no colour or size options, so a second tap on it always hides them;
            // for other tools a shown panel is hidden and a hidden one is shown.
            int visibility = shown || toolType == 0 ? View.GONE : View.VISIBLE;
            fragment.getBinding().optionsOverlay.setVisibility(visibility);
            fragment.getBinding().optionsPanel.setVisibility(visibility);
            return;
        }
        // Read before toolType is overwritten below, since the colour and size resets depend on
        // the old tool.
        boolean fromEraser = fragment.toolType == 0;
        fragment.hideToolOptions();
        icon.setSelected(true);
        panel.setVisibility(View.VISIBLE);
        fragment.toolType = toolType;
        if (toolType == 2) {
            // Highlighter colours sit 7 above the plain ones, so plain colour 3 becomes 10. An
            // index below 1, such as the pencil's -1 or 0, also gives 10, and an index already 8
            // or above stays as it is.
            if (fragment.colorIndex >= 1 && fragment.colorIndex <= 7) {
                fragment.colorIndex += 7;
            } else if (fragment.colorIndex < 8) {
                fragment.colorIndex = 10;
            }
        } else if (toolType != 0) {
            // A highlighter index goes back to its plain colour, so 10 becomes 3. Coming from the
            // eraser or with index 0, the pen gets 1, the marker 2 and the pencil -1, which
            // matches no colour ball. Picking the eraser leaves colorIndex unchanged.
            if (fragment.colorIndex >= 8) {
                fragment.colorIndex -= 7;
            } else if (fromEraser || fragment.colorIndex == 0) {
                fragment.colorIndex = toolType == 1 ? 1 : toolType == 3 ? 2 : -1;
            }
        }
        // Size goes back to 2 only when leaving the eraser; switching between drawing tools keeps
        // the current size.
        if (fromEraser && toolType != 0) {
            fragment.sizeLevel = 2;
        }
        // The fields are applied only after all of them are set, and the palette is marked last,
        // from the final colorIndex.
        fragment.refreshToolState();
        markColorBall(fragment);
    }

    /** Picks colour k of the seven balls (1 black ... 7 brown); the highlighter uses k + 7. */
    public static void selectColor(SketchFragment fragment, int k) {
        // For example, colour 3 on the highlighter stores 10, which markColorBall maps back to
        // ball 3.
        fragment.colorIndex = fragment.toolType == 2 ? k + 7 : k;
        fragment.refreshToolState();
        markColorBall(fragment);
    }

    /** Picks line size k (1 to 7) and marks its option as the selected one. */
    public static void selectSize(SketchFragment fragment, int k, View option) {
        fragment.sizeLevel = k;
        fragment.refreshToolState();
        // Clearing all size options before marking this one leaves exactly one option selected.
        fragment.clearSizeSelection();
        option.setSelected(true);
    }

    /**
     * Resets every ball, then marks the one for colorIndex: indices 8 to 14 map to balls 1 to 7
     * (12 gives ball 5), and any other value, such as -1, leaves no ball marked.
     */
    private static void markColorBall(SketchFragment fragment) {
        fragment.resetColorBalls();
        int ball = fragment.colorIndex > 7 ? fragment.colorIndex - 7 : fragment.colorIndex;
        ImageView view;
        switch (ball) {
            case 1: view = fragment.getBinding().colorBall1; break;
            case 2: view = fragment.getBinding().colorBall2; break;
            case 3: view = fragment.getBinding().colorBall3; break;
            case 4: view = fragment.getBinding().colorBall4; break;
            case 5: view = fragment.getBinding().colorBall5; break;
            case 6: view = fragment.getBinding().colorBall6; break;
            case 7: view = fragment.getBinding().colorBall7; break;
            default: return;
        }
        view.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.sketeh_color_ball_selected));
    }

    /** Takes the last stroke off the canvas and keeps it for redo. */
    public static void undo(SketchFragment fragment) {
        CanvasPad pad = fragment.getBinding().canvasPad;
        // With an empty stack nothing changes, but the buttons are still refreshed below.
        if (!pad.undoStack.isEmpty()) {
            Object stroke = pad.undoStack.remove(pad.undoStack.size() - 1);
            pad.strokes.remove(stroke);
            // The stroke moves to the redo stack, and invalidate redraws the canvas without it.
            pad.redoStack.add((drawing.StrokeData) stroke);
            pad.invalidate();
        }
        refreshUndoRedo(fragment);
    }

    /** Puts the last undone stroke back. */
    public static void redo(SketchFragment fragment) {
        CanvasPad pad = fragment.getBinding().canvasPad;
        if (!pad.redoStack.isEmpty()) {
            // Redo mirrors undo: the stroke goes back into the drawn strokes and onto the undo
            // stack, so it can be undone again.
            drawing.StrokeData stroke = pad.redoStack.remove(pad.redoStack.size() - 1);
            pad.strokes.add(stroke);
            pad.undoStack.add(stroke);
            pad.invalidate();
        }
        refreshUndoRedo(fragment);
    }

    /** After a stroke or tap on the canvas: closes the options and updates undo and redo. */
    public static void afterStroke(SketchFragment fragment) {
        hideOptions(fragment);
        refreshUndoRedo(fragment);
    }

    /** Closes the colour and size options; the current tool stays selected. */
    public static void hideOptions(SketchFragment fragment) {
        fragment.getBinding().optionsOverlay.setVisibility(View.GONE);
        fragment.getBinding().optionsPanel.setVisibility(View.GONE);
    }

    private static void refreshUndoRedo(SketchFragment fragment) {
        CanvasPad pad = fragment.getBinding().canvasPad;
        fragment.getBinding().undoButton.setEnabled(pad.getUndoCount() > 0);
        fragment.getBinding().redoButton.setEnabled(pad.getRedoCount() > 0);
    }

    /**
     * Leaves the sketch. When something was drawn, the picture (with the edited image under it) is
     * saved as a PNG and goes into the note's images: a new sketch first in the list, an edited
     * image in its place. A sketch started from home then opens a new note holding it.
     */
    public static void saveAndClose(SketchFragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        File saved = null;
        // Nothing is saved when the undo count is 0, for example when every stroke was undone.
        if (fragment.getBinding().canvasPad.getUndoCount() > 0) {
            try {
                Bitmap bitmap = fragment.getBinding().canvasPad.getBitmap();
                saved = fragment.saveBitmapToFile(bitmap);
            } catch (Exception e) {
                // A failure while reading or writing the bitmap is only logged: saved stays null,
                // so the image list is left alone and the screen is still left.
                e.printStackTrace();
            }
        }
        if (saved != null) {
            ImageFile image = new ImageFile(saved.getPath());
            Integer index = fragment.imageIndex;
            // The image is replaced only when newSketch is explicitly false and the index is in
            // range. A null newSketch, or index 5 in a three-image list, puts the picture at the
            // front instead.
            if (Boolean.FALSE.equals(fragment.newSketch) && index != null
                    && index >= 0 && index < NoteFragment.imageList.size()) {
                NoteFragment.imageList.set(index, image);
            } else {
                NoteFragment.imageList.add(0, image);
            }
        }
        NavDestination current = navController.getCurrentDestination();
        // With no current destination the method returns before leaving, though the image list has
        // already been updated.
        if (current == null) {
            return;
        }
        // A null fromOutside counts as false.
        if (Boolean.TRUE.equals(fragment.fromOutside)) {
            if (saved != null) {
                Bundle args = new Bundle();
                // Note id -1 together with edit mode true is what the note screen gets for the new
                // note that holds the sketch.
                args.putInt("noteID", -1);
                args.putBoolean("editMode", true);
                MainActivity.returnedFromSketch = true;
                // Popping up to the current destination, inclusive, removes the sketch from the
                // back stack, so back from the new note does not return to it.
                navController.navigate(R.id.noteFragment, args,
                        new NavOptions.Builder().setPopUpTo(current.getId(), true).build());
            } else {
                // Nothing was drawn or saved, so the screen is only popped and no note is opened.
                navController.popBackStack();
            }
        } else {
            // The flag is set whether or not a picture was saved.
            MainActivity.returnedFromSketch = true;
            navController.popBackStack();
        }
    }
}
