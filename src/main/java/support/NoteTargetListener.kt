/*
 * Logs under the tag "spotlight" when a tutorial target starts and when it ends; it changes no
 * state.
 */
package support

import android.util.Log
import com.takusemba.spotlight.OnTargetListener

/** Target listener of the note editor's first-run tutorial: it only logs. */
class NoteTargetListener : OnTargetListener {
    override fun onStarted() {
        Log.d("spotlight", "note target started")
    }

    override fun onEnded() {
        Log.d("spotlight", "note target ended")
    }
}
