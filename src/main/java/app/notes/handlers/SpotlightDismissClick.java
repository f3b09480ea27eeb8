/*
 * Click handler that skips the spotlight tutorial: it hides the overlay, finishes the spotlight
 * and sets the static MainActivity.showBanner flag. No preference is written, so
 * showspotlightagain keeps its stored value.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Handles dismissal (skip) of the spotlight tutorial.
 * Hides tutorial view, stops spotlight, and enables banner.
 */
public final class SpotlightDismissClick implements android.view.View.OnClickListener {
    public final NoteFragment fragment;
    public final com.takusemba.spotlight.Spotlight spotlight;

    public SpotlightDismissClick(NoteFragment fragment, com.takusemba.spotlight.Spotlight spotlight) {
        this.fragment = fragment;
        this.spotlight = spotlight;
    }

    @Override
    public final void onClick(android.view.View view) {
        dismissSpotlight(fragment, spotlight, view);
    }

    public static final void dismissSpotlight(NoteFragment owner, com.takusemba.spotlight.Spotlight spotlight, android.view.View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spotlight, "$spotlight");
        // 8 is View.GONE, so the overlay stops taking layout space and touches.
        owner.getBinding().spotlightOverlay.setVisibility(8);
        spotlight.finish();

        MainActivity.showBanner = true;
    }
}
