/*
 * Shows the audio recording dialog for a note and wires its controls to separate handler objects
 * that share state through mutable reference cells. After the click guard and keyboard hiding, it
 * inflates the popup and tints it with the fragment's current color. It then hands the start,
 * pause, save and cancel views to RecordingStarter, RecordingToggleAction, StopRecordingAction and
 * RecordingLossDialogAction. Those handlers share only the start flag, the file path cell and the
 * views they are given. The save and cancel handlers also receive the dialog itself.
 */
package app.notes.handlers

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.setOnSafeClickListener as click
import com.airbnb.lottie.LottieAnimationView
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NoteRecordAudioAction(private val fragment: NoteFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        (fragment.activity as? com.dorretec.photonotes.voicenotes.checklist.MainActivity)?.logEvent("note_record_audio_clicked")

        // If the guard is false, invoke only resets it to true and shows nothing.
        if (fragment.isClickAllowed) {
            fragment.isClickAllowed = false
            // Unlike the gallery action, the guard is reset here, before the dialog is built
            // rather than after.
            fragment.resetClickGuard()
            // Null when the fragment has no host; it is passed on as is to the inflater, the
            // dialog builder and the handlers.
            val context: Context? = fragment.context
            try {
                val inputMethodManager =
                    fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            } catch (ignored: Exception) {
            }

            val layoutInflater = LayoutInflater.from(context)
            // Inflated with a null parent, so layout parameters on the popup's root view are not
            // applied from a container.
            val audioLayout = layoutInflater.inflate(R.layout.record_audio_popup, null)
            val audioPopupWindow = AlertDialog.Builder(context).setView(audioLayout).create()

            audioPopupWindow.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside touches do not dismiss the dialog, so it closes only
            // through code holding audioPopupWindow, which here is the save and cancel handlers.
            audioPopupWindow.setCancelable(false)
            // The views below are wired even when this check fails and the dialog is never shown.
            if (fragment.isAdded && !fragment.isDetached) audioPopupWindow.show()

            // Path of the recorded file, shared with the recording handlers
            val fileLoc = Ref.ObjectRef<String?>()
            val audioParent =
                audioLayout.findViewById<ConstraintLayout>(R.id.audio_parent)
            audioParent.backgroundTintList = ColorStateList.valueOf(fragment.currentColor)
            val recordingHeading = audioLayout.findViewById<SaadTextView>(R.id.recordinheading)
            val startButton = audioLayout.findViewById<SaadTextView>(R.id.startrecordingtext)
            val chronometer = audioLayout.findViewById<Chronometer>(R.id.recodingtimer)
            val cancelButton = audioLayout.findViewById<ImageView>(R.id.recordingcross)

            val pausePlayButton = audioLayout.findViewById<ImageView>(R.id.playpause)
            val saveButton = audioLayout.findViewById<ImageView>(R.id.saverecording)
            val mainLottie = audioLayout.findViewById<LottieAnimationView>(R.id.mainrecodinglottie)

            // Starts true and is shared by the starter, toggle and save handlers, so a change made
            // by one is seen by the others on their next click.
            val start = Ref.BooleanRef().apply { element = true }

            // click is the aliased setOnSafeClickListener extension, used for every control in
            // this dialog.
            mainLottie.click(
                RecordingStarter(
                    start,
                    fragment,
                    chronometer,
                    context,
                    fileLoc,
                    pausePlayButton,
                    saveButton
                )
            )

            // The toggle handler gets the heading, start text and Lottie view so it can change
            // them, but not the file path.
            pausePlayButton.click(
                RecordingToggleAction(
                    start,
                    fragment,
                    startButton,
                    recordingHeading,
                    mainLottie,
                    chronometer,
                    pausePlayButton,
                    saveButton
                )
            )

            // The save handler is the only one given both the start flag and the file path along
            // with the dialog.
            saveButton.click(
                StopRecordingAction(
                    fragment,
                    start,
                    recordingHeading,
                    mainLottie,
                    chronometer,
                    pausePlayButton,
                    fileLoc,
                    context,
                    audioPopupWindow
                )
            )

            // The cancel handler gets the file path, the chronometer and the dialog, but not the
            // start flag.
            cancelButton.click(
                RecordingLossDialogAction(
                    fragment,
                    pausePlayButton,
                    context,
                    audioPopupWindow,
                    fileLoc,
                    chronometer
                )
            )
        } else {
            fragment.isClickAllowed = true
        }
        return Unit
    }
}
