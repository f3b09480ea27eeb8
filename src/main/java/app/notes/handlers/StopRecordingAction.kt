/*
 * Handles the stop control in the voice-recording dialog. It stops the fragment's wave recorder
 * and resets the dialog's status text, animation, timer and play icon. If a recording path is
 * pending, it adds that clip to the note's audio list, refreshes the clip list and its size, and
 * closes the dialog after one second. recorderState and pendingItem are mutable boxes shared with
 * whoever built this action, so the false written here is seen by the other dialog handlers.
 */
package app.notes.handlers

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import entity.AttachmentEntity
import com.airbnb.lottie.LottieAnimationView
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class StopRecordingAction(
    private val fragment: NoteFragment,
    private val recorderState: Ref.BooleanRef,
    private val statusText: SaadTextView,
    private val animationView: LottieAnimationView,
    private val timer: Chronometer,
    private val playIcon: ImageView,
    private val pendingItem: Ref.ObjectRef<String?>,
    private val context: Context?,
    private val dialog: AlertDialog
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // There is no else branch here, so a tap that finds the guard closed is ignored and the
        // guard is not reopened by this action.
        if (fragment.isClickAllowed) {
            fragment.isClickAllowed = false
            // The guard is released one second after the tap, which absorbs repeated taps on stop
            // during that second.
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.resetClickGuard()
            }, 1000)

            recorderState.element = false

            val waveRecorder = fragment.waveRecorder
            waveRecorder.stopRecording()

            statusText.text = fragment.getString(R.string.saved)
            animationView.pauseAnimation()

            timer.visibility = View.GONE
            timer.stop()

            fragment.recordingStarted = false
            fragment.recordingPaused = false

            // The timer's base is reset to now, so a later start counts from zero instead of
            // continuing from the stopped time.
            timer.base = SystemClock.elapsedRealtime()

            val activity = fragment.requireActivity()
            playIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_recording_play))

            // With no pending path, nothing is added, the list is not refreshed and the dialog is
            // not dismissed here.
            pendingItem.element?.let {
                // Notes are capped at 20 clips. With 19 clips the new one is added to make 20;
                // with 20 clips the toast is shown and nothing is added, though the list is still
                // refreshed.
                if (fragment.audioList.size < 20) {
                    fragment.audioList.add(AttachmentEntity(it))
                } else {
                    Toast.makeText(context, fragment.getString(R.string.cannotaddmorethan20items), Toast.LENGTH_LONG).show()
                }
                // The note screen shows its clip list with the new clip.
                fragment.updateViews()
                fragment.audioAdapter?.notifyDataSetChanged()

                // The "more" label appears only from three clips on; at two or fewer it is hidden.
                if (fragment.audioList.size > 2) {
                    fragment.binding.audioMore.visibility = View.VISIBLE
                } else {
                    fragment.binding.audioMore.visibility = View.GONE
                }

                val moreText = fragment.binding.audioMore.text as String
                // The list is given a fixed 116 dp height only with more than one clip while the
                // label still reads "more", which keeps it from growing until that label changes.
                if (fragment.audioList.size > 1 && moreText == fragment.resources.getString(R.string.more)) {
                    val layoutParams = fragment.binding.audioRecyclerview.layoutParams
                    layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        116f,
                        fragment.resources.displayMetrics
                    ).toInt()
                    // A width of 0 dp lets ConstraintLayout size the list from its constraints.
                    layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        fragment.resources.displayMetrics
                    ).toInt()
                    fragment.binding.audioRecyclerview.layoutParams = layoutParams
                }

                // The dialog stays open for one second so the "saved" status is visible before it
                // closes.
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog.dismiss()
                }, 1000)
            }
        }
    }
}
