/*
 * Routes a click to one SketchActions call chosen by the mode fixed at construction; every
 * instance acts on the same fragment's shared state. Size buttons pass their own view on, so it
 * becomes the selected option.
 */
package sketch;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

/**
 * One of the sketch screen's merged click listeners; the mode picks the button: 0 size 1, 1 size 6, 2 undo, 3 redo, 4 marker.
 */
public final class SketchOptionClickListener implements View.OnClickListener {
    public final SketchFragment fragment;
    public final int mode;

    public SketchOptionClickListener(SketchFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // A mode outside 0 to 4 does nothing.
        switch (mode) {
            case 0:
                SketchActions.selectSize(fragment, 1, view);
                break;
            case 1:
                SketchActions.selectSize(fragment, 6, view);
                break;
            case 2:
                // Undo and redo ignore the clicked view, and both refresh the undo and redo
                // buttons.
                SketchActions.undo(fragment);
                break;
            case 3:
                SketchActions.redo(fragment);
                break;
            case 4:
                SketchActions.selectTool(fragment, 3, fragment.getBinding().markerIcon, fragment.getBinding().markerPanel);
                break;
            default:
                break;
        }
    }
}
