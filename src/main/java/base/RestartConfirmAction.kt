/*
 * Confirms a language change: it saves the choice, dismisses the dialog and restarts the activity.
 */
package base

import android.content.DialogInterface
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment

/**
 * "Allow" in the change-language dialog: stores the picked language as its index in
 * allLanguages (the adapter list may be filtered) under "language", then recreates the activity
 * so MainActivity.onCreate applies the new locale.
 */
class RestartConfirmAction(
    private val fragment: LanguageFragment,
    private val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = fragment.activity ?: return
        (activity as MainActivity).logEvent("language_change_allowed")
        // Maps the tapped row back to the full list. For example, if a search leaves one row at
        // position 0 and its language is at index 7 in allLanguages, 7 is stored.
        val index = fragment.allLanguages.indexOf(fragment.languageAdapter.languages[position])
        if (index < 0) return
        // commit() writes synchronously, so the value is on disk before recreate() builds the new
        // instance.
        activity.getSharedPreferences(activity.packageName, 0).edit().putInt("language", index).commit()
        dialog?.dismiss()
        activity.recreate()
    }
}
