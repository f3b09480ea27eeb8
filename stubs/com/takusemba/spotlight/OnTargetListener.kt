// Stands in for the spotlight library (com.takusemba:spotlight), not served here: only the members the app calls.
package com.takusemba.spotlight

/** Told when one target is shown and when it goes away. */
interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}
