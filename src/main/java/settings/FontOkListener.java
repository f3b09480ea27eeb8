/*
 * Implements Function0, so Kotlin code can call it as a lambda. The order of steps matters: the
 * index is saved before the summaries refresh so they show the new font, and recreate runs last,
 * after the dialog is gone.
 */
package settings;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

/**
 * OK of the font dialog: stores the picked font index as "fontfamily" (read by SaadTextView),
 * refreshes the summaries, closes the dialog and recreates the activity so every text view is
 * drawn in the new font.
 */
public final class FontOkListener implements Function0<Unit> {
    public final SettingsFragment fragment;
    public final AlertDialog dialog;

    public FontOkListener(SettingsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_font_ok_clicked");
        }
        Context context = fragment.requireContext();
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putInt("fontfamily", fragment.selectedFont).apply();
        fragment.updateSummaries();
        dialog.dismiss();
        // A detached fragment skips recreate. The index is still saved and takes effect when text
        // views are next created.
        if (activity != null) {
            activity.recreate();
        }
        return Unit.INSTANCE;
    }
}
