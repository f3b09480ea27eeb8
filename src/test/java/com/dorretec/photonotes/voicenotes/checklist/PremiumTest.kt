/*
 * Checks premium and everything gated on it: opening PremiumActivity from the home button and from
 * the drawer, the price label and buy flow, how an owned purchase hides the premium entries and
 * skips interstitials, and how an interstitial is requested, shown once and replaced by a new
 * load. Billing products and purchases are registered on BillingClient before launch, because the
 * app reads them while starting. Results come from started-activity intents, the BillingTAG and
 * InterstitialADTag log lines, the preferences and the recorded FirebaseAnalytics event names.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import ads.InterstitialAds
import app.core.BillingManager
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

/** Premium screen, billing (stand-in), the premium gates, ads that never show, analytics events. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /** Billing state is static (one client per process): start and end each test unpaid and unconnected. */
    @Before
    @After
    fun resetBilling() {
        Notes.reset()
        // Analytics events are recorded statically as well, so they are cleared together with the
        // billing reset.
        FirebaseAnalytics.clearEvents()
    }

    private fun startedPremium(activity: MainActivity): Intent {
        // nextStartedActivity removes the intent it returns, so each click that opens
        // PremiumActivity is checked once; Robolectric only records the start, so the tests build
        // the activity from this intent themselves.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent?.component?.className)
        return intent
    }

    private fun billingLog() = ShadowLog.getLogsForTag("BillingTAG").map { it.msg }

    /**
     * True once the interstitial helper has logged a showAndLoadInterstitial call, which marks a
     * request for an ad whether or not one is shown.
     */
    private fun interstitialTried() =
        ShadowLog.getLogsForTag("InterstitialADTag").any { it.msg.contains("showAndLoadInterstitial") }

    private fun openSettings(activity: MainActivity) {
        AppDriver.openDrawer(activity)
        assertTrue(activity.findViewById<View>(R.id.settings).isShown)
        AppDriver.click(activity, R.id.settings)
        assertEquals("nav_settings", AppDriver.destination(activity))
    }

    @Test
    fun premiumFromHomeShowsThePriceAndBuyStartsThePurchaseFlow() {
        BillingClient.addTestProduct("fullproduct", "4,99 €")
        val main = AppDriver.launchPastSplash()
        val button = main.findViewById<View>(R.id.premium_button)
        assertTrue(button.isShown)
        AppDriver.click(main, R.id.premium_button)
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, startedPremium(main)).setup().get()
        AppDriver.idle()
        val price = premium.findViewById<TextView>(R.id.billingprice).text.toString()
        // The label joins the one_time_purchase string, a space and the product's formatted price,
        // here "4,99 €".
        assertEquals(premium.getString(R.string.one_time_purchase) + " 4,99 €", price)

        premium.findViewById<View>(R.id.premiumBuy).performClick()
        AppDriver.idle()
        // The stand-in's flow has no store sheet: it ends as a cancelled purchase, reported to the app's listener.
        assertTrue(billingLog().toString(), billingLog().any { it.startsWith("onPurchasesUpdated: 1") })
        // The cancelled flow still closes PremiumActivity and leaves the premium preference false;
        // containsAll ignores order and extra events, so only these four must have fired.
        assertTrue(premium.isFinishing)
        assertFalse(AppDriver.prefs().getBoolean("premium", false))
        val events = FirebaseAnalytics.getEventNames()
        assertTrue(events.toString(), events.containsAll(listOf("main_activity_oncreate", "home_premium_clicked",
            "premium_oncreate", "premium_buy_clicked")))
    }

    @Test
    fun premiumFromDrawerAndCloseReturns() {
        val main = AppDriver.launchPastSplash()
        AppDriver.openDrawer(main)
        assertTrue(main.findViewById<View>(R.id.premium_container).isShown)
        AppDriver.click(main, R.id.premium_container)
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, startedPremium(main)).setup().get()
        AppDriver.idle()
        premium.findViewById<View>(R.id.cross).performClick()
        AppDriver.idle()
        assertTrue(premium.isFinishing)
    }

    @Test
    fun purchaseAppliesPremiumAcrossTheApp() {
        // The purchase exists before launch, so the startup billing check sets both the premium
        // preference and BillingManager.premium, and the home button and drawer entry become GONE.
        BillingClient.addTestPurchase("fullproduct")
        val main = AppDriver.launchPastSplash()
        assertTrue(AppDriver.prefs().getBoolean("premium", false))
        assertTrue(BillingManager.premium)
        assertEquals(View.GONE, main.findViewById<View>(R.id.premium_button).visibility)
        AppDriver.openDrawer(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.premium_container).visibility)
        AppDriver.click(main, R.id.settings)
        assertEquals("nav_settings", AppDriver.destination(main))
        // Opening Settings as a premium user must not even request an interstitial.
        assertFalse("no interstitial for premium users", interstitialTried())
    }

    @Test
    fun withoutPurchaseTheAppRunsAndNoAdIsShown() {
        val main = AppDriver.launchPastSplash()
        assertFalse(AppDriver.prefs().getBoolean("premium", false))
        assertTrue(main.findViewById<View>(R.id.premium_button).isShown)
        openSettings(main)
        // Without premium the interstitial is requested, yet none is shown:
        // MainActivity.showInterstitial stays true and no activity is started.
        assertTrue("the settings interstitial is asked for", interstitialTried())
        assertTrue("no ad was shown", MainActivity.showInterstitial)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aShownInterstitialIsSpentAndTheNextOneLoads() {
        val main = AppDriver.launchPastSplash()
        var shows = 0
        // A fake ad that counts show calls; its callback getter returns null and its setter drops
        // whatever callback it is given.
        InterstitialAds.interstitialAd = object : InterstitialAd() {
            override fun getAdUnitId() = "loaded"
            override fun getFullScreenContentCallback(): FullScreenContentCallback? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
            override fun show(activity: Activity) { shows++ }
        }
        fun loads() = ShadowLog.getLogsForTag("InterstitialADTag").count { it.msg == "Ad load called." }
        // Each show is asked for more than 20 s after the last one shown.
        fun showLater() {
            // Setting the private static lastShowTime to 0 makes the last show look long past, so
            // the 20 s gap always passes and only the ad's availability decides.
            ReflectionHelpers.setStaticField(InterstitialAds::class.java, "lastShowTime", 0L)
            InterstitialAds.showInterstitial(main, 1, true) { }
        }
        val loadsBefore = loads()
        showLater()
        Notes.waitUntil("the ad shown") { shows == 1 }
        // Showing an ad spends it and triggers exactly one new load, seen as one more "Ad load
        // called." log line.
        assertEquals("the next ad is asked for", loadsBefore + 1, loads())
        showLater()
        // settle gives the second request time to act; the count staying at 1 shows that the spent
        // ad was not shown again.
        Notes.settle(2) { shows > 1 }
        assertEquals("the spent ad is not shown again", 1, shows)
    }
}
