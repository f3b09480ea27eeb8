/*
 * An empty handler; pressing a dialog button dismisses the dialog, and nothing else happens here.
 */
package base

import android.content.DialogInterface

/** "Cancel" in the change-language dialog: the dialog closes and nothing changes. */
object ClearAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
