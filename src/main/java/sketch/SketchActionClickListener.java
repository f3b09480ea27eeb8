/*
 * Routes a click to one SketchActions call chosen by the mode fixed at construction, so one class
 * serves several buttons of the sketch screen. Every instance shares the fragment whose tool,
 * colour and size fields SketchActions reads and changes. The clicked view is passed on only for
 * the size option, which then becomes the selected one.
 */
package sketch;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

/**
 * One of the sketch screen's merged click listeners; the mode picks the button: 0 save and close, 1 size 5, 2 colour 7, 3 colour 3, 4 highlighter.
 */
public final class SketchActionClickListener implements View.OnClickListener {
    public final SketchFragment fragment;
    public final int mode;

    public SketchActionClickListener(SketchFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // A mode outside 0 to 4 does nothing.
        switch (mode) {
            case 0:
                SketchActions.saveAndClose(fragment);
                break;
            case 1:
                SketchActions.selectSize(fragment, 5, view);
                break;
            case 2:
                SketchActions.selectColor(fragment, 7);
                break;
            case 3:
                SketchActions.selectColor(fragment, 3);
                break;
            case 4:
                SketchActions.selectTool(fragment, 2, fragment.getBinding().highlighterIcon, fragment.getBinding().highlighterPanel);
                break;
            default:
                break;
        }
    }
}
