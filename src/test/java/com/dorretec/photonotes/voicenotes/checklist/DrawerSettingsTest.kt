/*
 * Checks what the app does as it starts and what the navigation drawer's actions do. Preferences
 * are written with commit before launch, so the start reads them. Tests that trigger a theme, font
 * or language recreation keep the ActivityController, because after recreation controller.get()
 * returns the new activity, which the tests assert differs from the old one. MainActivity's static
 * readIntentExtras and recreating flags survive between tests, so they are set back after each
 * one. Drawer taps wait 600 ms so the drawer's 500 ms click guard lets the next tap through.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LanguageListAdapter
import com.mahfa.dnswitch.DayNightSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The start (issue 4: installer refusal, Start to home or PIN, drawer, theme and locale on start)
 * and the drawer's settings, language, day/night and outside actions (issue 11), each driven from
 * the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerSettingsTest {

    @After
    fun resetStatics() {
        // Whatever a recreation left in these static flags would carry into the next launch, so
        // they are set back to true and false.
        MainActivity.readIntentExtras = true
        MainActivity.recreating = false
    }

    /** Starts the app, presses Start and keeps the controller (needed to follow a recreation). */
    private fun start(): ActivityController<MainActivity> {
        // The idle after Start lets the home screen come up before the controller is returned.
        val controller = AppDriver.launch()
        AppDriver.click(controller.get(), R.id.start)
        AppDriver.idle(1000)
        return controller
    }

    /** Taps a drawer item; the drawer's click guard re-arms after 500 ms. */
    private fun drawerTap(activity: MainActivity, id: Int) {
        AppDriver.click(activity, id)
        AppDriver.idle(600)
    }

    private fun openSettings(): MainActivity {
        val activity = AppDriver.launchPastSplash()
        drawerTap(activity, R.id.settings)
        assertEquals("nav_settings", AppDriver.destination(activity))
        return activity
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun prefs() = AppDriver.prefs()

    // ---- issue 4: the start ----

    @Test
    fun plainStartWithoutInstallerIsRefused() {
        // Built directly with Robolectric rather than through AppDriver's launch. The start must
        // show the refusal toast and finish the activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppDriver.idle(600)
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("Unauthorized source"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startWithActivePinLandsOnPinScreen() {
        // A saved, activated PIN makes the start stop on the PIN screen instead of home.
        prefs().edit().putBoolean("pincodeactivated", true).putBoolean("pincodeavailable", true)
            .putString("pincode", "1234").commit()
        val activity = AppDriver.launchPastSplash()
        assertEquals("pinLockFragment", AppDriver.destination(activity))
    }

    @Test
    fun drawerOpensFromToolbarAndClosesOnBack() {
        val activity = AppDriver.launchPastSplash()
        assertFalse(activity.isDrawerOpen())
        AppDriver.click(activity, R.id.drawertoggle)
        settleDrawer(activity)
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(Gravity.START))
        // Back only closes the open drawer: no dialog appears and home stays the destination.
        activity.onBackPressed()
        settleDrawer(activity)
        assertFalse(activity.isDrawerOpen())
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("nav_home", AppDriver.destination(activity))
    }

    /** The drawer slides only as it is drawn (computeScroll): draw frames until it settles. */
    private fun settleDrawer(activity: MainActivity) {
        val decor = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888))
        // Sixty 16 ms frames, about a second, with a draw after each, because each draw lets the
        // drawer advance its slide.
        repeat(60) {
            AppDriver.idle(16)
            decor.draw(canvas)
        }
    }

    @Test
    fun storedDarkModeAndLanguageApplyOnStart() {
        // Language index 1 is expected to give a French locale at start.
        prefs().edit().putBoolean("darkmode", true).putInt("language", 1).commit()
        val activity = AppDriver.launchPastSplash()
        assertEquals(R.style.Theme_NewNotepadDark, activity.themeResId)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertEquals("nav_home", AppDriver.destination(activity))
    }

    @Test
    fun lightThemeAndEnglishByDefault() {
        val activity = AppDriver.launchPastSplash()
        assertEquals(R.style.Theme_NewNotepad, activity.themeResId)
        assertEquals("en", activity.resources.configuration.locales[0].language)
    }

    // ---- issue 11: settings ----

    @Test
    fun fontPickerOkStoresChoiceAndCancelLeavesIt() {
        val controller = start()
        drawerTap(controller.get(), R.id.settings)
        val settings = controller.get()

        // Cancel: a font is picked but not kept.
        AppDriver.click(settings, R.id.fontlayout)
        var dialog = ShadowDialog.getLatestDialog()
        // Position 3 is picked in both rounds. After OK the stored index is 3, and the summary and
        // typeface show Felipa.
        pickFont(dialog, 3)
        dialog.findViewById<View>(R.id.cancelfont).performClick()
        AppDriver.idle(1000)
        assertFalse(dialog.isShowing)
        assertFalse(prefs().contains("fontfamily"))

        // OK: the picked font is stored, the app is recreated and the summary names it.
        AppDriver.click(settings, R.id.fontlayout)
        dialog = ShadowDialog.getLatestDialog()
        pickFont(dialog, 3)
        dialog.findViewById<View>(R.id.okfont).performClick()
        AppDriver.idle(1000)
        assertEquals(3, prefs().getInt("fontfamily", -1))
        // OK recreates the activity, so the new instance comes from the controller and must still
        // be on settings.
        val recreated = controller.get()
        assertEquals("nav_settings", AppDriver.destination(recreated))
        assertEquals("Felipa", text(recreated, R.id.fontstatus))
        assertEquals(ResourcesCompat.getFont(recreated, R.font.felipa),
            recreated.findViewById<TextView>(R.id.fontstatus).typeface)
    }

    private fun pickFont(dialog: android.app.Dialog, position: Int) {
        val list = dialog.findViewById<RecyclerView>(R.id.fontrecyclerview)
        // Lays the list out at a fixed 1000×2000 so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(7, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.fontitem).performClick()
        AppDriver.idle(900)
    }

    @Test
    fun pinRowAndSwitchWithoutPinOpenPinScreen() {
        val activity = openSettings()
        AppDriver.click(activity, R.id.pinlocklayout)
        assertEquals("pinLockFragment", AppDriver.destination(activity))
        // Returns to settings so the switch can be tried from there.
        AppDriver.nav(activity).popBackStack()
        AppDriver.idle(1000)

        activity.findViewById<SwitchCompat>(R.id.pinlockswitch).performClick()
        AppDriver.idle()
        assertEquals("pinLockFragment", AppDriver.destination(activity))
        // With no saved PIN, the switch only navigates and leaves the PIN inactive.
        assertFalse(prefs().getBoolean("pincodeactivated", false))
    }

    @Test
    fun pinSwitchWithSavedPinTogglesActivation() {
        prefs().edit().putBoolean("pincodeavailable", true).putString("pincode", "1234").commit()
        val activity = openSettings()
        // pincodeavailable alone, without pincodeactivated, gives Available and lets the switch
        // toggle in place.
        assertEquals("Available", text(activity, R.id.pinlockstatus))
        activity.findViewById<SwitchCompat>(R.id.pinlockswitch).performClick()
        AppDriver.idle()
        assertTrue(prefs().getBoolean("pincodeactivated", false))
        assertEquals("nav_settings", AppDriver.destination(activity))
        activity.findViewById<SwitchCompat>(R.id.pinlockswitch).performClick()
        AppDriver.idle()
        assertFalse(prefs().getBoolean("pincodeactivated", true))
    }

    @Test
    fun addToBottomAndTrashSwitchesWritePrefsAndSummaries() {
        val activity = openSettings()
        assertEquals("Disabled", text(activity, R.id.addnewitemstatus))
        assertEquals("Enabled", text(activity, R.id.movetotrashstatus))

        // One click on each switch flips both preferences from their defaults, and both summaries
        // follow.
        activity.findViewById<SwitchCompat>(R.id.addnewtobottomswitch).performClick()
        activity.findViewById<SwitchCompat>(R.id.movetotrashswitch).performClick()
        AppDriver.idle()
        assertTrue(prefs().getBoolean("addtobottom", false))
        assertFalse(prefs().getBoolean("trashenabled", true))
        assertEquals("Enabled", text(activity, R.id.addnewitemstatus))
        assertEquals("Disabled", text(activity, R.id.movetotrashstatus))
    }

    @Test
    fun recoveryEmailIsStoredOnlyWhenValid() {
        val activity = openSettings()
        assertEquals("Not set", text(activity, R.id.recoveryemailstatus))
        AppDriver.click(activity, R.id.recoveryemaillayout)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog's input is found by walking its decor view for the first EditText.
        val input = findEditText(dialog.window!!.decorView)

        input.setText("not-an-address")
        // An invalid address leaves the dialog open, stores nothing and shows a toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertFalse(prefs().contains("recoveryemail"))

        input.setText("me@example.org")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        assertFalse(dialog.isShowing)
        assertEquals("me@example.org", prefs().getString("recoveryemail", null))
        assertTrue(prefs().getBoolean("recoveryemailavailable", false))
        assertEquals("me@example.org", text(activity, R.id.recoveryemailstatus))
    }

    private fun findEditText(view: View): EditText {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) {
            // A child subtree without an EditText throws, runCatching swallows that and the loop
            // tries the next child. A match returns out of the whole function.
            runCatching { return findEditText(view.getChildAt(i)) }
        }
        error("no EditText")
    }

    @Test
    fun settingsBackButtonAndSystemBackReturnHome() {
        val activity = openSettings()
        AppDriver.click(activity, R.id.settingsback)
        assertEquals("nav_home", AppDriver.destination(activity))

        drawerTap(activity, R.id.settings)
        assertEquals("nav_settings", AppDriver.destination(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertEquals("nav_home", AppDriver.destination(activity))
    }

    @Test
    fun summariesShowStoredValues() {
        prefs().edit().putInt("fontfamily", 1).putBoolean("addtobottom", true).putBoolean("trashenabled", false)
            .putString("recoveryemail", "kept@example.org").putBoolean("recoveryemailavailable", true).commit()
        val activity = openSettings()
        // Stored font index 1 names Acme. The PIN shows Not set because pincodeavailable was never
        // stored.
        assertEquals("Acme", text(activity, R.id.fontstatus))
        assertEquals("Not set", text(activity, R.id.pinlockstatus))
        assertEquals("Enabled", text(activity, R.id.addnewitemstatus))
        assertEquals("Disabled", text(activity, R.id.movetotrashstatus))
        assertEquals("kept@example.org", text(activity, R.id.recoveryemailstatus))
        assertTrue(activity.findViewById<SwitchCompat>(R.id.addnewtobottomswitch).isChecked)
        assertFalse(activity.findViewById<SwitchCompat>(R.id.movetotrashswitch).isChecked)
    }

    // ---- issue 11: language ----

    private fun languageAdapter(activity: MainActivity) =
        activity.findViewById<RecyclerView>(R.id.language_rv).adapter as LanguageListAdapter

    @Test
    fun languageListMarksCurrentAndSearchFilters() {
        val activity = AppDriver.launchPastSplash()
        drawerTap(activity, R.id.language)
        assertEquals("languageFragment", AppDriver.destination(activity))
        assertEquals("English", text(activity, R.id.selectedlanguage))
        // The other 25 of the 26 are listed; the current one is shown apart.
        assertEquals(25, languageAdapter(activity).itemCount)
        assertFalse(languageAdapter(activity).languages.contains("English"))

        // Matching ignores case and looks for the typed text anywhere in the name. GER leaves
        // German alone, and an matches Spanish, German and Ukrainian but not French.
        activity.findViewById<EditText>(R.id.search_language).setText("GER")
        AppDriver.idle()
        assertEquals(listOf("German"), languageAdapter(activity).languages.toList())
        activity.findViewById<EditText>(R.id.search_language).setText("an")
        AppDriver.idle()
        assertTrue(languageAdapter(activity).languages.containsAll(listOf("Spanish", "German", "Ukrainian")))
        assertFalse(languageAdapter(activity).languages.contains("French"))
    }

    @Test
    fun choosingLanguageAsksThenRestartsInIt() {
        val controller = start()
        drawerTap(controller.get(), R.id.language)
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.search_language).setText("ger")
        AppDriver.idle()
        val list = activity.findViewById<RecyclerView>(R.id.language_rv)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        // Cancel keeps the language.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.idle(900)
        var dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.idle(900)
        // The start stored the device language (English, 0); Cancel leaves it.
        assertEquals(0, prefs().getInt("language", -1))

        // Allow stores German's index (7) and restarts in German.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.idle(900)
        dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle(1000)
        assertEquals(7, prefs().getInt("language", -1))
        val restarted = controller.get()
        // A new activity instance proves the app restarted, and its resources carry the German
        // locale.
        assertTrue(restarted !== activity)
        assertEquals("de", restarted.resources.configuration.locales[0].language)
    }

    // ---- issue 11: the drawer's day/night switch and outside actions ----

    @Test
    fun dayNightSwitchStoresDarkModeAndRecreatesDark() {
        val controller = start()
        val activity = controller.get()
        // The switch stores dark mode and recreates the activity, which must come up dark with the
        // switch in its night state.
        activity.findViewById<DayNightSwitch>(R.id.daynightswitch).performClick()
        AppDriver.idle(1000)
        assertTrue(prefs().getBoolean("darkmode", false))
        val recreated = controller.get()
        assertTrue(recreated !== activity)
        assertEquals(R.style.Theme_NewNotepadDark, recreated.themeResId)
        assertTrue(recreated.findViewById<DayNightSwitch>(R.id.daynightswitch).isNight)
    }

    @Test
    fun shareAndPrivacyStartTheirIntents() {
        val activity = AppDriver.launchPastSplash()
        drawerTap(activity, R.id.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text carries a store link built from the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("play.google.com/store/apps/details?id=" + activity.packageName))

        drawerTap(activity, R.id.privacypolicy)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(activity.getString(R.string.url_privacy), privacy.dataString)
        // Starting the outside action also closes the drawer.
        assertFalse(activity.isDrawerOpen())
    }

    private fun openRateUs(activity: MainActivity): Pair<android.app.Dialog, View> {
        drawerTap(activity, R.id.rateus)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog to dialog.findViewById(R.id.rateus_parent)
    }

    @Test
    fun rateUsHighStarsOpenStoreLowStarsThankAndClose() {
        val activity = AppDriver.launchPastSplash()
        var (dialog, root) = openRateUs(activity)
        // Three stars followed by Rate now: the dialog thanks the user, stays up, then closes
        // after a delay without opening anything.
        root.findViewById<RatingBar>(R.id.ratingBar).rating = 3f
        root.findViewById<Button>(R.id.rateus_ratenow).performClick()
        assertEquals(activity.getString(R.string.feedback_thanks),
            root.findViewById<TextView>(R.id.rateus_text).text.toString())
        assertTrue(dialog.isShowing)
        AppDriver.idle(900)
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Waits out the drawer's click guard before reopening the dialog.
        AppDriver.idle(600)
        val second = openRateUs(activity)
        dialog = second.first; root = second.second
        // Five stars act at once, without Rate now: the dialog closes and the store's market uri
        // is opened.
        root.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        AppDriver.idle()
        assertFalse(dialog.isShowing)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
    }

    @Test
    fun feedbackAndFeatureRequestSendMail() {
        val activity = AppDriver.launchPastSplash()
        drawerTap(activity, R.id.feedback)
        // Each mail action starts a chooser wrapping a SENDTO mailto intent, and only the subject
        // differs.
        val feedback = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto:", feedback.dataString)
        assertEquals("Notepad Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT))

        drawerTap(activity, R.id.requestnewfeature)
        val feature = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, feature.action)
        assertEquals("Notepad Feature Request", feature.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun mailActionsWithoutMailAppShowMessage() {
        val activity = AppDriver.launchPastSplash()
        // With activity checking on, Robolectric throws when no app handles an intent. Both mail
        // actions must catch that and show a toast instead.
        shadowOf(activity.application).checkActivities(true)
        drawerTap(activity, R.id.feedback)
        assertEquals("No email app is installed", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        drawerTap(activity, R.id.requestnewfeature)
        assertEquals("No email app is installed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun drawerItemsAnswerEveryTapAfterTheGuard() {
        val activity = AppDriver.launchPastSplash()
        drawerTap(activity, R.id.share)
        // Both taps, 600 ms apart, must each start a chooser, so the guard re-arms after each tap.
        drawerTap(activity, R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }
}
