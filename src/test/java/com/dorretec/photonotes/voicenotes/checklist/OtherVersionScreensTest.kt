/*
 * Drives the intro pager, the onboarding font picker and the premium fragment under Robolectric,
 * each shown by adding the fragment directly onto MainActivity's content view. show and tap wrap
 * every step so that a test fails at the first screen or control a user could not actually see,
 * and both let the main looper run before anything is asserted. Notes and
 * MainActivity.premiumClosed are static state shared by all tests, so they are reset around each
 * one.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.dorretec.photonotes.voicenotes.checklist.ui.introOnBoarding.IntroOnBoardingFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.onboarding.OnBoardingFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.premium.PremiumFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Screens from another version (issue 14), each added to MainActivity's fragment manager. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {

    /**
     * Annotated for both phases, so the same reset runs before and after every test and leftover
     * notes, billing data or an open premium flag cannot leak into the next test.
     */
    @Before
    @After
    fun resetBilling() {
        Notes.reset()
        // PremiumFragment clears this flag while it is shown (see the purchase test), so true is
        // the resting value.
        MainActivity.premiumClosed = true
    }

    /**
     * The commit is asynchronous and adds a back-stack entry, so idling is needed before the view
     * exists; the back-stack entry is what lets a test remove the fragment again with
     * popBackStack.
     */
    private fun <T : Fragment> show(activity: MainActivity, fragment: T): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        AppDriver.idle()
        assertTrue(fragment.requireView().isShown)
        return fragment
    }

    private fun tap(view: View) {
        // performClick would fire on a hidden view too, so visibility is asserted first and only
        // what a user could press gets tested; afterwards 900 is passed to idle so work posted by
        // the click handler can run.
        assertTrue(view.isShown)
        view.performClick()
        AppDriver.idle(900)
    }

    @Test
    fun introPagesNextAndSkip() {
        val activity = AppDriver.launchPastSplash()
        val intro = show(activity, IntroOnBoardingFragment())
        val binding = intro.binding!!
        val pager = binding.viewPager as ViewPager2
        // Two pages: index 0 is the onboarding page and index 1 the premium page, which is the
        // last one.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        // The first page is the onboarding page; its own Next goes on to the premium page.
        val page = intro.childFragmentManager.fragments.filterIsInstance<OnBoardingFragment>().single()
        tap(page.binding.nextButton)
        assertEquals(1, pager.currentItem)
        assertEquals(View.INVISIBLE, binding.tvSkip!!.visibility)

        // Each route starts back on page 0 and idles until the page change settles; Next and Skip
        // on the intro itself both land on page 1.
        pager.currentItem = 0
        AppDriver.idle()
        tap(binding.tvNext!!)
        assertEquals(1, pager.currentItem)

        pager.currentItem = 0
        AppDriver.idle()
        tap(binding.tvSkip!!)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun introLeftGivesBackItsBackHandling() {
        Notes.add("a")
        val activity = AppDriver.launchPastSplash()
        show(activity, IntroOnBoardingFragment())
        // Popping the intro off the back stack removes it, and the Back press below must then
        // reach home's own handling rather than end somewhere else.
        activity.supportFragmentManager.popBackStack()
        AppDriver.idle()
        // Home's select mode, then Back: home's own back handling leaves it again.
        Notes.longPress(activity, R.id.notesrv, "a")
        assertTrue(com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.isSelectMode)
        Notes.back(activity)
        assertFalse(com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.isSelectMode)
    }

    @Test
    fun onboardingFontChoiceIsStored() {
        val activity = AppDriver.launchPastSplash()
        val pages = show(activity, OnBoardingFragment()).binding.pages
        // Showing the page already stores font 0 and selects the first glyph; the stored value is
        // the zero-based position of the chosen glyph, so tapping glyph 3 stores 2 and moves the
        // selection off glyph 1.
        assertEquals(0, AppDriver.prefs().getInt("fontfamily", -1))
        assertTrue(pages.glyph1Image.isSelected)
        tap(pages.glyph3Layout)
        assertEquals(2, AppDriver.prefs().getInt("fontfamily", -1))
        assertTrue(pages.glyph3Image.isSelected)
        assertFalse(pages.glyph1Image.isSelected)
    }

    @Test
    fun premiumFragmentPlansPurchaseAndClose() {
        BillingClient.addTestProduct("fullproduct", "4,99 €")
        val activity = AppDriver.launchPastSplash()
        val premium = show(activity, PremiumFragment())
        val binding = premium.binding
        // Being shown marks the premium screen as open in the static MainActivity.premiumClosed.
        assertFalse(MainActivity.premiumClosed)
        assertTrue(binding.firstPlanPrice.text.toString(), binding.firstPlanPrice.text.endsWith("4,99 €"))
        // Plan positions are counted from 1, so the first plan is the default selection and the
        // second plan is position 2.
        assertEquals(1, premium.selectedPosition)
        tap(binding.secondPlan)
        assertEquals(2, premium.selectedPosition)
        tap(binding.firstPlan)
        assertEquals(1, premium.selectedPosition)

        tap(binding.purchaseButton)
        val billingLog = ShadowLog.getLogsForTag("BillingTAG").map { it.msg }
        // In Play Billing response code 1 means USER_CANCELED; the flow ends that way here and the
        // fragment's billing listener logs it under BillingTAG.
        assertTrue(billingLog.toString(), billingLog.any { it.startsWith("onPurchasesUpdated: 1") })

        tap(binding.closeButton)
        assertFalse(premium.isAdded)
        // Close removes the fragment and sets premiumClosed back to true.
        assertTrue(MainActivity.premiumClosed)
    }
}
