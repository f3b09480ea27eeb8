/*
 * Launches MainActivity and checks that pressing the splash's Start button lands on home, both
 * after the usual launch and when it is pressed at once.
 */
package com.dorretec.photonotes.voicenotes.checklist

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start: splash, its Start button, then home or the PIN screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startButtonLeadsHome() {
        val activity = AppDriver.launchPastSplash()
        assertEquals("nav_home", AppDriver.destination(activity))
    }

    /** Start pressed before the button's pulse begins (500 ms): the splash view is gone when it is due. */
    @Test
    fun startPressedAtOnceLeadsHome() {
        AppDriver.installFromPlayStore()
        // setup runs create, start and resume, and Start is clicked right after with no idling in
        // between, so the click comes before the pulse is due.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppDriver.click(activity, R.id.start)
        // Idling 1000 ms lets the 500 ms pulse come due after the splash view is gone; home must
        // still be reached.
        AppDriver.idle(1000)
        assertEquals("nav_home", AppDriver.destination(activity))
    }
}
