// Stands in for the spotlight library (com.takusemba:spotlight), not served here: only the members the app calls.
package com.takusemba.spotlight

/** Told when the whole spotlight starts and ends. */
interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}
