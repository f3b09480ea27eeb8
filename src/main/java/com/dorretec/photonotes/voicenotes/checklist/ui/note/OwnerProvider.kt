/*
 * Supplies the wrapped fragment, typed as Any, each time it is invoked.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.note

import androidx.fragment.app.Fragment

internal class OwnerProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment
}
