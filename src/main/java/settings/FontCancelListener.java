/*
 * Implements Function0, so Kotlin code can call it as a lambda. It logs the cancel through
 * MainActivity when attached, then dismisses. No preference is written, so the stored font index
 * stays as it was.
 */
package settings;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

/** Cancel of the font dialog: closes it and keeps the stored font. */
public final class FontCancelListener implements Function0<Unit> {
    public final SettingsFragment fragment;
    public final AlertDialog dialog;

    public FontCancelListener(SettingsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        FragmentActivity activity = fragment.getActivity();
        // Logging is skipped when the fragment is detached. A host that is not a MainActivity
        // fails at the cast.
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_font_cancel_clicked");
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
