/*
 * Ignores the tapped view and forwards the type fixed at construction to the activity's
 * selectType, which does the storing and confirming.
 */
package listeners

import android.view.View
import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity

/**
 * A widget type button of the widget configuration: stores the given type (1 = all notes) and
 * confirms the widget.
 */
class ListClickListener(
    private val activity: WidgetConfigurationActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.selectType(type)
    }
}
