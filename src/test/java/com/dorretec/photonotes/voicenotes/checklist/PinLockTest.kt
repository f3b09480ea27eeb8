/*
 * Exercises the PIN lock screen end to end through the visible keypad: setting and changing the
 * PIN from Settings, unlocking a locked start, correcting a digit, leaving the app with Cancel or
 * Back, fingerprint unlock and mailing a forgotten PIN. Locked state is written straight into the
 * app's preferences by lockApp before launch, since the lock is checked when the app starts.
 * Digits always go through press, which insists that the key is visible, and outcomes are read
 * back from toasts, the prompt text, the navigation destination and the stored preferences.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.security.Permission

/** PIN lock: set and change it from Settings, unlock at start, fingerprint, cancel/back, forgotten PIN by mail. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {

    /**
     * Maps each digit character to its keypad button id; enter looks characters up with getValue,
     * so a non-digit in a PIN string throws instead of being skipped.
     */
    private val keys = mapOf('0' to R.id.zero, '1' to R.id.one, '2' to R.id.two, '3' to R.id.three, '4' to R.id.four,
        '5' to R.id.five, '6' to R.id.six, '7' to R.id.seven, '8' to R.id.eight, '9' to R.id.nine)

    @After
    fun tearDown() {
        // MainActivity.readIntentExtras is static and the shadowed biometric prompt outlives the
        // activity, so both are put back after every test, whatever the test changed.
        MainActivity.readIntentExtras = true
        ShadowBiometricPrompt.reset()
    }

    private fun string(id: Int) = AppDriver.context.getString(id)

    /** Presses a key a user can see. */
    private fun press(activity: MainActivity, id: Int) {
        val view = activity.findViewById<View>(id)
        // The failure message names the key by its resource entry name, such as "five", so a
        // missing or hidden key is easy to spot.
        assertTrue("${activity.resources.getResourceEntryName(id)} is shown", view != null && view.isShown)
        AppDriver.click(activity, id)
    }

    private fun enter(activity: MainActivity, pin: String) = pin.forEach { press(activity, keys.getValue(it)) }

    /**
     * The cast fails when the current destination is not the PIN lock fragment, which makes a test
     * fail early if the screen has already moved on.
     */
    private fun prompt(activity: MainActivity) = (AppDriver.current(activity) as PinLockFragment).binding.promptText.text.toString()

    /**
     * Reaches the PIN screen the way a user does, drawer then Settings then the PIN row, checking
     * the destination after each navigation step.
     */
    private fun openPinFromSettings(): MainActivity {
        val activity = AppDriver.launchPastSplash()
        AppDriver.openDrawer(activity)
        press(activity, R.id.settings)
        assertEquals("nav_settings", AppDriver.destination(activity))
        press(activity, R.id.pinlocklayout)
        assertEquals("pinLockFragment", AppDriver.destination(activity))
        return activity
    }

    private fun lockApp(pin: String = "[1, 2, 3, 4]") {
        // Writes the PIN in the same list text the app stores after a set (see
        // setPinFromSettings), marks it available and activated, and commits synchronously so the
        // next launch already sees the lock.
        AppDriver.prefs().edit().putString("pincode", pin).putBoolean("pincodeavailable", true)
            .putBoolean("pincodeactivated", true).commit()
    }

    @Test
    fun setPinFromSettings() {
        val activity = openPinFromSettings()
        enter(activity, "1234")
        // After four digits the prompt turns to confirmation; a mismatching confirmation shows a
        // toast and starts over at the first entry, which is why 1234 is entered twice more.
        assertEquals(string(R.string.confirm_pin), prompt(activity))
        enter(activity, "1235")
        assertEquals(string(R.string.pin_mismatched), ShadowToast.getTextOfLatestToast())
        assertEquals(string(R.string.enter_4_digit_pin_code), prompt(activity))
        enter(activity, "1234")
        enter(activity, "1234")
        assertEquals(string(R.string.pin_set_successfully), ShadowToast.getTextOfLatestToast())
        // The stored form is a list's text, "[1, 2, 3, 4]", and a successful set returns to
        // Settings.
        assertEquals("[1, 2, 3, 4]", AppDriver.prefs().getString("pincode", null))
        assertTrue(AppDriver.prefs().getBoolean("pincodeavailable", false))
        assertEquals("nav_settings", AppDriver.destination(activity))
    }

    @Test
    fun changePinFromSettings() {
        // With a PIN available, Settings first asks for the old one, and a wrong old PIN (9999) is
        // refused with a toast before any new PIN is taken.
        AppDriver.prefs().edit().putString("pincode", "[1, 2, 3, 4]").putBoolean("pincodeavailable", true).commit()
        val activity = openPinFromSettings()
        enter(activity, "9999")
        assertEquals(string(R.string.wrong_old_pin), ShadowToast.getTextOfLatestToast())
        enter(activity, "1234")
        assertEquals(string(R.string.enter_new_4digit_code), prompt(activity))
        enter(activity, "5678")
        enter(activity, "5678")
        assertEquals(string(R.string.pin_set_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("[5, 6, 7, 8]", AppDriver.prefs().getString("pincode", null))
        assertEquals("nav_settings", AppDriver.destination(activity))
    }

    @Test
    fun mismatchWhileChangingKeepsTheOldPin() {
        AppDriver.prefs().edit().putString("pincode", "[1, 2, 3, 4]").putBoolean("pincodeavailable", true).commit()
        val activity = openPinFromSettings()
        // Correct old PIN, new 5678, confirmation 5670: the mismatch and the Back press that
        // follows must leave both the stored PIN and its availability untouched.
        enter(activity, "1234")
        enter(activity, "5678")
        enter(activity, "5670")
        assertEquals(string(R.string.pin_mismatched), ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertEquals("nav_settings", AppDriver.destination(activity))
        // The old PIN still guards the app, so it must stay "available" (asked for before a change).
        assertTrue(AppDriver.prefs().getBoolean("pincodeavailable", false))
        assertEquals("[1, 2, 3, 4]", AppDriver.prefs().getString("pincode", null))
    }

    @Test
    fun lockedStartUnlocksWithTheRightPinOnly() {
        lockApp()
        val activity = AppDriver.launchPastSplash()
        assertEquals("pinLockFragment", AppDriver.destination(activity))
        // A wrong PIN shows a toast, clears the entered digits so the next try starts empty, and
        // keeps the lock screen up.
        enter(activity, "1235")
        assertEquals(string(R.string.wrong_pin), ShadowToast.getTextOfLatestToast())
        assertTrue((AppDriver.current(activity) as PinLockFragment).enteredDigits.isEmpty())
        assertEquals("pinLockFragment", AppDriver.destination(activity))
        // A slip corrected with the delete key: it takes the last digit, not an earlier equal one.
        enter(activity, "121")
        press(activity, R.id.remove)
        enter(activity, "34")
        assertEquals("nav_home", AppDriver.destination(activity))
    }

    @Test
    fun withoutArgumentsTheLockLayoutShows() {
        lockApp()
        val activity = AppDriver.launchPastSplash()
        val fragment = PinLockFragment()
        // commitNow runs the transaction synchronously, so the view exists without idling; with no
        // arguments fromSettings is false and the unlock keypad is shown.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(false, fragment.fromSettings)
        assertTrue(fragment.binding.firstKey.isShown)
    }

    /** Stops System.exit inside [block] and tells the status it was called with. */
    private fun exitStatus(block: () -> Unit): Int? {
        var status: Int? = null
        val previous = System.getSecurityManager()
        // The replacement manager lets both checkPermission overloads pass everything, so other
        // calls and the restore in finally still work, while checkExit records the status and
        // throws so the test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            // The SecurityException from checkExit unwinds out of the app's code and is swallowed
            // below; status stays null if exit was never called.
            block()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        return status
    }

    @Test
    fun cancelAndBackOnTheLockLeaveTheApp() {
        lockApp()
        val first = AppDriver.launchPastSplash()
        // Cancel on a locked start finishes the activity and calls System.exit with status 0; Back
        // is tried on a second, fresh launch because the first activity is already finishing.
        assertEquals(0, exitStatus { press(first, R.id.cancel) })
        assertTrue(first.isFinishing)

        val second = AppDriver.launchPastSplash()
        assertEquals("pinLockFragment", AppDriver.destination(second))
        assertEquals(0, exitStatus { second.onBackPressedDispatcher.onBackPressed() })
        assertTrue(second.isFinishing)
    }

    @Test
    fun fingerprintUnlocksWhenEnrolled() {
        lockApp()
        val manager = AppDriver.context.getSystemService(FingerprintManager::class.java)
        // The fingerprint shadow reports hardware present and fingerprints enrolled, so the
        // fingerprint key opens a biometric prompt instead of a toast.
        Shadow.extract<ShadowFingerprintManager>(manager).setIsHardwareDetected(true)
        Shadow.extract<ShadowFingerprintManager>(manager).setHasEnrolledFingerprints(true)
        val activity = AppDriver.launchPastSplash()
        press(activity, R.id.fingerprint)
        assertNotNull("the biometric prompt opens", ShadowBiometricPrompt.getCurrentPrompt())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The success result arrives asynchronously, so the destination is polled with assertSoon
        // until it becomes home.
        Notes.assertSoon(null, "nav_home") { AppDriver.destination(activity) }
    }

    @Test
    fun fingerprintWithoutHardwareSaysNotAvailable() {
        lockApp()
        Shadow.extract<ShadowFingerprintManager>(AppDriver.context.getSystemService(FingerprintManager::class.java))
            .setIsHardwareDetected(false)
        val activity = AppDriver.launchPastSplash()
        press(activity, R.id.fingerprint)
        assertEquals(string(R.string.fingerprint_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals("pinLockFragment", AppDriver.destination(activity))
    }

    @Test
    fun forgotPinMailsItToTheRecoveryAddress() {
        // Binding port 0 makes the OS pick a free port; the socket is closed at once and the
        // number handed to GreenMail, so the SMTP server never needs a fixed port.
        val port = ServerSocket(0).use { it.localPort }
        val greenMail = GreenMail(ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
        greenMail.start()
        try {
            // MailAuthenticator's login.
            greenMail.setUser("sender@mail.example", "sender@mail.example", "PASSWORD_PLACEHOLDER")
            lockApp()
            // Points the app's SMTP settings at the local server and stores a recovery address
            // flagged as available.
            AppDriver.prefs().edit().putString("smtphost", "127.0.0.1").putString("smtpport", port.toString())
                .putString("smtpsender", "notes@mail.example").putString("recoveryemail", "owner@mail.example")
                .putBoolean("recoveryemailavailable", true).commit()
            val activity = AppDriver.launchPastSplash()
            press(activity, R.id.forgotpin)
            assertEquals(string(R.string.pincodehasbeensent), ShadowToast.getTextOfLatestToast())
            // waitForIncomingEmail blocks for up to 10000 ms for one message; the single message
            // must go to the recovery address and carry the PIN from lockApp as plain digits.
            assertTrue("the mail arrives", greenMail.waitForIncomingEmail(10000, 1))
            val message = greenMail.receivedMessages.single()
            assertEquals("owner@mail.example", message.allRecipients.single().toString())
            assertTrue(message.content.toString().contains("1234"))
        } finally {
            greenMail.stop()
        }
    }

    @Test
    fun forgotPinWithoutRecoveryEmailSaysNoneIsSet() {
        lockApp()
        val activity = AppDriver.launchPastSplash()
        press(activity, R.id.forgotpin)
        assertEquals(string(R.string.no_recovery_email_found), ShadowToast.getTextOfLatestToast())
        // Without a recovery address the app only shows a toast and writes no address into the
        // preferences.
        assertFalse(AppDriver.prefs().contains("recoveryemail"))
    }
}
