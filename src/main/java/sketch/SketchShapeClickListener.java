/*
 * Routes a click to one SketchActions call chosen by the mode fixed at construction; all instances
 * change the same fragment's tool, colour and size fields. The size button passes its view on, so
 * it becomes the selected option.
 */
package sketch;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

/**
 * One of the sketch screen's merged click listeners; the mode picks the button: 0 size 3, 1 colour 1, 2 colour 2, 3 eraser, 4 the options overlay (closes the options).
 */
public final class SketchShapeClickListener implements View.OnClickListener {
    public final SketchFragment fragment;
    public final int mode;

    public SketchShapeClickListener(SketchFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // A mode outside 0 to 4 does nothing.
        switch (mode) {
            case 0:
                SketchActions.selectSize(fragment, 3, view);
                break;
            case 1:
                SketchActions.selectColor(fragment, 1);
                break;
            case 2:
                SketchActions.selectColor(fragment, 2);
                break;
            case 3:
                SketchActions.selectTool(fragment, 0, fragment.getBinding().eraserIcon, fragment.getBinding().eraserPanel);
                break;
            case 4:
                // A tap on the overlay only closes the options; the tool stays as it is.
                SketchActions.hideOptions(fragment);
                break;
            default:
                break;
        }
    }
}
