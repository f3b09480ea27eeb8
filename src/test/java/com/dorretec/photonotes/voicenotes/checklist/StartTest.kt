package com.dorretec.photonotes.voicenotes.checklist

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: splash, its Start button, then home or the PIN screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startButtonLeadsHome() {
        val activity = AppDriver.launchPastSplash()
        assertEquals("nav_home", AppDriver.destination(activity))
    }
}
