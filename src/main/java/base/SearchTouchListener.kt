/*
 * Sets the fragment's showAllWhenEmpty on every touch event, whether down, move or up, without
 * consuming the event.
 */
package base

import android.view.MotionEvent
import android.view.View
import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment

/**
 * Touch on the language search field: from now on an emptied field shows the whole list again.
 * Returns false so the field still handles the touch (focus, cursor, keyboard).
 */
class SearchTouchListener(private val fragment: LanguageFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.showAllWhenEmpty = true
        return false
    }
}
