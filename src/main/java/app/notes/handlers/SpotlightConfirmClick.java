package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Handles confirmation of the spotlight tutorial.
 * Hides tutorial view, stores that the spotlight should not be shown again, and re-enables banner display.
 */
public final class SpotlightConfirmClick implements android.view.View.OnClickListener {
    public final NoteFragment fragment;
    public final p9.c_2 spotlight;

    public SpotlightConfirmClick(NoteFragment fragment, p9.c_2 spotlight) {
        this.fragment = fragment;
        this.spotlight = spotlight;
    }

    @Override
    public final void onClick(android.view.View view) {
        confirmSpotlight(fragment, spotlight, view);
    }

    public static final void confirmSpotlight(NoteFragment owner, p9.c_2 spotlight, android.view.View view) {
        a3.a_2.i(owner, "this$0");
        a3.a_2.i(spotlight, "$spotlight");
        // The overlay is hidden before the spotlight ends.
        owner.getBinding().spotlightOverlay.setVisibility(8);
        android.content.Context context = owner.l0();
        // Uses the preference file named after the package. apply() writes in the background
        // without blocking the click.
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
        editor.putBoolean("showspotlightagain", false);
        editor.apply();
        spotlight.a();

        MainActivity.showBanner = true;
    }
}
