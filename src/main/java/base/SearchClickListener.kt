/*
 * Click handler for the language search field; it ignores every kind except 0.
 */
package base

import android.view.View
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment

/**
 * Click on the language search field (kind 0, the only kind the language screen uses): logs it,
 * focuses the field and lets an emptied field show the whole list again.
 */
class SearchClickListener(private val fragment: LanguageFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind != 0) return
        (fragment.activity as MainActivity?)?.logEvent("language_search_clicked")
        fragment.showAllWhenEmpty = true
        // Lets the field take focus on a tap even if it is not focusable in touch mode.
        view.requestFocusFromTouch()
    }
}
