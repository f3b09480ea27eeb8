/*
 * Waits for a global layout of the note root view, removes itself so it runs just once, and then
 * shows the spotlight only when the static editMode equals false. Any exception from showing the
 * spotlight is swallowed.
 */
package app.notes.handlers;

import android.view.ViewTreeObserver;

import ads.InterstitialAds;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NoteFragment fragment;

    @Override
    public void onGlobalLayout() {
        // Removing the listener first means a layout pass caused by the spotlight cannot call back
        // into it.
        fragment.getBinding().rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (InterstitialAds.objectsEqual(NoteFragment.editMode, false)) {
            try {
                NoteFragment.showSpotlight(fragment);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public LayoutListener(NoteFragment fragment) {
        this.fragment = fragment;
    }
}
