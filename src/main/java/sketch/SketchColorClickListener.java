/*
 * Routes a click to one SketchActions call chosen by the mode fixed at construction; all instances
 * act on the same fragment's shared tool state. A size button passes its own view on, so it
 * becomes the selected option.
 */
package sketch;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

/**
 * One of the sketch screen's merged click listeners; the mode picks the button: 0 size 2, 1 size 7, 2 colour 4, 3 the canvas was touched, 4 pencil.
 */
public final class SketchColorClickListener implements View.OnClickListener {
    public final SketchFragment fragment;
    public final int mode;

    public SketchColorClickListener(SketchFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // A mode outside 0 to 4 does nothing.
        switch (mode) {
            case 0:
                SketchActions.selectSize(fragment, 2, view);
                break;
            case 1:
                SketchActions.selectSize(fragment, 7, view);
                break;
            case 2:
                SketchActions.selectColor(fragment, 4);
                break;
            case 3:
                // A touch on the canvas closes any open options and refreshes the undo and redo
                // buttons.
                SketchActions.afterStroke(fragment);
                break;
            case 4:
                SketchActions.selectTool(fragment, 4, fragment.getBinding().pencilIcon, fragment.getBinding().pencilPanel);
                break;
            default:
                break;
        }
    }
}
