/*
 * Function object that accepts a string and does nothing with it.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.note

object NoopStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
