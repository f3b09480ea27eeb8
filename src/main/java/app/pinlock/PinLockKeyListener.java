/*
 * Handles three lock-screen buttons, chosen by the kind passed in: kind 0 is forgot PIN, kind 1
 * deletes the last digit, and any other kind enters the digit 2. Entered digits live in the
 * fragment's shared enteredDigits list, and updatePinDots redraws the dots after each change. On
 * the fourth digit, the list's text form goes one of two ways. When the screen was opened from
 * settings, it is handed to PinLockVerifyTask after a 200 ms delay; otherwise it is compared with
 * the stored pincode to unlock. Forgot PIN mails the stored PIN from a background executor through
 * sendPinMail.
 */
package app.pinlock;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAds;
import app.core.AppExecutors;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import prefs.PreferenceHelper;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public final class PinLockKeyListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 is forgot PIN, 1 is delete, and anything else appends
     * the digit 2.
     */
    private final int kind;
    /**
     * The lock screen whose digit list, flags and views every branch reads and changes.
     */
    private final PinLockFragment fragment;

    public PinLockKeyListener(PinLockFragment pinLockFragment, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // A missing activity skips logging; a host that is not a MainActivity would make
                // the cast throw.
                if (activity != null) {
                    ((MainActivity) activity).logEvent("pinlock_forgotpin_clicked");
                }
                Toast toast;
                // Without the recovery flag nothing is read or sent, and a short toast reports
                // that no recovery email exists.
                if (PreferenceHelper.getBoolean(fragment.requireContext(), 0, "recoveryemailavailable", false)) {
                    String pinCode = PreferenceReader.readString(fragment.requireContext(), 0, "pincode", "");
                    String recoveryEmail = PreferenceReader.readString(fragment.requireContext(), 0, "recoveryemail", "");
                    // A null from either read ends the click with no mail and no toast.
                    if (recoveryEmail == null || pinCode == null) {
                        return;
                    }
                    // Exceptions while scheduling are caught and dropped, so the sent toast below
                    // shows even when no task was queued; an unset appExecutors also ends in a
                    // throw that lands here.
                    try {
                        AppExecutors appExecutors = fragment.appExecutors;
                        if (appExecutors == null) {
                            InterstitialAds.throwUninitializedProperty("appExecutors");
                            throw null;
                        }
                        // The application context is taken now, on the main thread, because
                        // requireContext throws once the fragment is detached and the background
                        // task may run after that.
                        Context appContext = fragment.requireContext().getApplicationContext();
                        appExecutors.backgroundExecutor.execute(() -> sendPinMail(appContext, recoveryEmail, pinCode));
                    } catch (Exception ignored) {
                    }
                    // Length 1 is the long toast duration; the toast only follows queueing, not
                    // delivery.
                    toast = Toast.makeText(fragment.getContext(), R.string.pincodehasbeensent, 1);
                } else {
                    toast = Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_recovery_email_found), 0);
                }
                toast.show();
                return;
            }
            case 1: {
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // Delete does nothing on an empty list; otherwise it drops the newest digit, so
                // [1, 5, 9] becomes [1, 5].
                if (fragment.enteredDigits.size() > 0) {
                    ArrayList<String> digits = fragment.enteredDigits;
                    InterstitialAds.requireNonNullParameter(digits, "<this>");
                    if (!digits.isEmpty()) {
                        digits.remove(digits.size() - 1);
                    }
                    fragment.updatePinDots();
                    return;
                }
                return;
            }
            default: {
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // With fewer than three digits the tap appends and redraws below. With exactly
                // three, this tap is the fourth and triggers the check. With four already (a check
                // pending or an unlock done), the tap is ignored.
                if (fragment.enteredDigits.size() < 3) {
                    fragment.enteredDigits.add("2");
                } else if (fragment.enteredDigits.size() != 3) {
                    return;
                } else {
                    fragment.enteredDigits.add("2");
                    // The dots are drawn before the delayed task so the fourth dot stays visible
                    // for the 200 ms before the task empties the list.
                    fragment.updatePinDots();
                    // Only a fromSettings equal to TRUE treats the four digits as set-up or change
                    // input for PinLockVerifyTask kind 0; every other case is an unlock attempt.
                    if (InterstitialAds.objectsEqual(fragment.fromSettings, Boolean.TRUE)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockVerifyTask(fragment, 0), 200L);
                        return;
                    }
                    // The stored pincode is compared with the list's text, so digits 1, 5, 9, 2
                    // match only a stored "[1, 5, 9, 2]".
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                        // Navigating with an action the current destination doesn't define throws,
                        // so the action is only used while the lock screen is current.
                        if (currentDestination != null && currentDestination.getId() == R.id.pinLockFragment) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                        }
                        return;
                    }
                    // A wrong PIN shows a short toast and empties the list; the redraw after the
                    // if chain then clears all dots.
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_pin), 0).show();
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                }
                fragment.updatePinDots();
                return;
            }
        }
    }

    /**
     * Mails the stored PIN to the recovery address; runs on the background executor. The SMTP
     * host, port and sender are settings ("smtphost", "smtpport", "smtpsender") that default to
     * this machine; MailAuthenticator answers the server's login request.
     */
    static void sendPinMail(Context context, String recoveryEmail, String pinCode) {
        // The SMTP settings come from the preferences file named after the package, opened in
        // private mode (0).
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        Properties properties = new Properties();
        properties.put("mail.smtp.host", prefs.getString("smtphost", "localhost"));
        properties.put("mail.smtp.port", prefs.getString("smtpport", "25"));
        // With auth on, the session asks the MailAuthenticator for credentials when the server
        // requests a login.
        properties.put("mail.smtp.auth", "true");
        // getInstance builds a new session on each call rather than sharing the default one.
        Session session = Session.getInstance(properties, new MailAuthenticator());
        try {
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(prefs.getString("smtpsender", "notes@localhost")));
            // parse accepts a comma-separated list, so a stored value holding several addresses
            // mails each of them. A malformed address throws AddressException, which the catch
            // below handles as a MessagingException.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recoveryEmail));
            message.setSubject("Your notes PIN code");
            // The PIN is stored as the list text "[1, 2, 3, 4]"; the mail gives the digits.
            message.setText("Your PIN code is " + pinCode.replaceAll("[^0-9]", ""));
            // send connects, delivers and closes in one blocking call, which is why this method
            // runs on the background executor.
            Transport.send(message);
        } catch (MessagingException e) {
            // Only MessagingException is caught here; any other exception escapes to the executor.
            Log.e("PinLockKeyListener", "Sending the PIN recovery mail failed", e);
        }
    }
}
