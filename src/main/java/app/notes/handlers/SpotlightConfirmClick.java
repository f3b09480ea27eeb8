/*
 * Click handler for the spotlight tutorial's confirm action. It hides the overlay, stores a
 * preference so the tutorial is not shown again, ends the spotlight and sets
 * MainActivity.showBanner. Unlike the dismiss handler, it persists the choice.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Handles confirmation of the spotlight tutorial.
 * Hides tutorial view, stores that the spotlight should not be shown again, and re-enables banner display.
 */
public final class SpotlightConfirmClick implements android.view.View.OnClickListener {
    public final NoteFragment fragment;
    public final com.takusemba.spotlight.Spotlight spotlight;

    public SpotlightConfirmClick(NoteFragment fragment, com.takusemba.spotlight.Spotlight spotlight) {
        this.fragment = fragment;
        this.spotlight = spotlight;
    }

    @Override
    public final void onClick(android.view.View view) {
        confirmSpotlight(fragment, spotlight, view);
    }

    public static final void confirmSpotlight(NoteFragment owner, com.takusemba.spotlight.Spotlight spotlight, android.view.View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spotlight, "$spotlight");
        owner.getBinding().spotlightOverlay.setVisibility(8);
        android.content.Context context = owner.requireContext();
        // Uses a preferences file named after the package, opened in private mode 0. apply updates
        // memory at once and writes to disk asynchronously.
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
        editor.putBoolean("showspotlightagain", false);
        editor.apply();
        spotlight.finish();

        // showBanner is static, so the change is visible to any later reader in the process.
        MainActivity.showBanner = true;
    }
}
