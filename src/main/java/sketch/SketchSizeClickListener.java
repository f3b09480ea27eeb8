/*
 * Routes a click to one SketchActions call chosen by the mode fixed at construction; every
 * instance changes the same fragment's tool state. The size button passes its own view on for
 * selection.
 */
package sketch;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

/**
 * One of the sketch screen's merged click listeners; the mode picks the button: 0 size 4, 1 colour 6, 2 colour 5, 3 pen.
 */
public final class SketchSizeClickListener implements View.OnClickListener {
    public final SketchFragment fragment;
    public final int mode;

    public SketchSizeClickListener(SketchFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any other mode, including 4, does nothing.
        switch (mode) {
            case 0:
                SketchActions.selectSize(fragment, 4, view);
                break;
            case 1:
                SketchActions.selectColor(fragment, 6);
                break;
            case 2:
                SketchActions.selectColor(fragment, 5);
                break;
            case 3:
                SketchActions.selectTool(fragment, 1, fragment.getBinding().penIcon, fragment.getBinding().penPanel);
                break;
            default:
                break;
        }
    }
}
