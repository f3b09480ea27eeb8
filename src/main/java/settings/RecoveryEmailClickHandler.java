/*
 * Builds the e-mail dialog in code on every tap, prefilled with the saved address when one exists.
 * OK validates before saving, and Cancel has no listener, so it simply closes. On success both
 * keys are written in one editor, the summaries refresh, and the dialog closes.
 */
package settings;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

/**
 * Recovery e-mail row: asks for the address the forgotten PIN is mailed to. A valid address is
 * stored as "recoveryemail" with "recoveryemailavailable" = true (PinLockKeyListener reads both),
 * and the summary shows it.
 */
public final class RecoveryEmailClickHandler implements Function0<Unit> {
    public final SettingsFragment fragment;

    public RecoveryEmailClickHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_recoveryemail_clicked");
        }
        Context context = fragment.requireContext();
        EditText input = new EditText(context);
        // The e-mail variation only picks a keyboard suited to addresses; it validates nothing.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setHint(R.string.recovery_email);
        // The text is prefilled only while the available flag is true.
        if (AppSettings.settings.isRecoveryEmailAvailable(context)) {
            input.setText(AppSettings.settings.getRecoveryEmail(context));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.recovery_email)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.show();
        // Set after show() so an invalid address keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String email = input.getText().toString().trim();
            // An empty or malformed string fails Android's built-in address pattern. Only the
            // toast shows, and the dialog stays open.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(context, fragment.getString(R.string.invalid_email), Toast.LENGTH_SHORT).show();
                return;
            }
            // Both keys go through one editor and one apply, so they are written together.
            context.getSharedPreferences(context.getPackageName(), 0).edit()
                    .putString("recoveryemail", email)
                    .putBoolean("recoveryemailavailable", true)
                    .apply();
            // The summaries refresh before dismiss, so the row already shows the new address when
            // the dialog closes.
            fragment.updateSummaries();
            dialog.dismiss();
        });
        return Unit.INSTANCE;
    }
}
