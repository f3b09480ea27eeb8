/*
 * Supplies the ViewModelStore of whatever the given provider returns; that object must be a
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.note

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProvider: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val store = (ownerProvider() as ViewModelStoreOwner).viewModelStore
        return store
    }

}
