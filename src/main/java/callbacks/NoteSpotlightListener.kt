/*
 * Writes a debug log line under the spotlight tag when the tutorial starts and when it ends. It
 * changes no state.
 */
package callbacks

import android.util.Log
import com.takusemba.spotlight.OnSpotlightListener

/** Spotlight listener of the note editor's first-run tutorial: it only logs. */
class NoteSpotlightListener : OnSpotlightListener {
    override fun onStarted() {
        Log.d("spotlight", "note spotlight started")
    }

    override fun onEnded() {
        Log.d("spotlight", "note spotlight ended")
    }
}
