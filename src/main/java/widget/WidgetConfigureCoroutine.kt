/*
 * Wraps one call on the configuration activity as a suspending function of a coroutine scope, so
 * it can be started as a coroutine body; the scope itself is not used.
 */
package widget

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job the note picker of the widget configuration starts: loads every note that is not in the
 * trash, newest first, into the picker list (see NoteDataCollector). The continuation argument of
 * the compiled form is not used.
 */
class WidgetConfigureCoroutine(
    private val activity: WidgetConfigurationActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The call is made inside the companion object's scope so it can resolve through that
        // object.
        with(WidgetConfigurationActivity.Companion) {
            activity.getNoteDataForHomeFragment(true)
        }
    }
}
