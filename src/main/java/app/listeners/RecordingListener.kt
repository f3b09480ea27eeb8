package app.listeners

import android.widget.ImageView
import android.widget.SeekBar
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView

/** RecordingListAdapter tells its host about taps on a clip row. */
interface RecordingListener {
    /** Play/pause of the clip at position, with the row's button, timer label and seek bar. */
    fun onItemSelected(position: Int, playPauseView: ImageView, timerView: SaadTextView, seekBar: SeekBar)

    /** The row's remove (cross) button. */
    fun onItemClicked(position: Int, delete: ImageView)
}
