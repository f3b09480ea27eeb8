/*
 * Hands a system back press to SketchActions.saveAndClose with the fragment given at construction.
 */
package sketch;

import androidx.activity.OnBackPressedCallback;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

/**
 * System back on the sketch screen: saves what was drawn and leaves, as the toolbar back button
 * does. SketchFragment registers a new one in onResume and disables it in onPause.
 */
public final class SketchBackCallback extends OnBackPressedCallback {
    public final SketchFragment fragment;

    public SketchBackCallback(SketchFragment fragment) {
        // Passing true enables the callback from creation, so it takes back presses as soon as it
        // is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        SketchActions.saveAndClose(fragment);
    }
}
