/*
 * Handles a tap on the note screen's camera control by logging it, hiding the keyboard and then
 * either asking MainActivity for permission or starting an image-capture activity. The capture
 * writes into a new file under the app's external "Temp" directory. That file's path is stored on
 * the fragment, and the file is passed to the camera app as a FileProvider URI, so the fragment
 * later gets the result under its cameraRequestCode.
 */
package app.notes.handlers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import kotlin.jvm.internal.Lambda
import java.io.File

class CameraAction(private val fragment: NoteFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // logging the event
        (fragment.activity as MainActivity?)?.logEvent("note_camera_clicked")

        // The guard flag is shared with the other note actions: a tap that finds it closed does
        // nothing except reopen it, so the next tap is handled.
        if(fragment.isClickAllowed) {
            fragment.isClickAllowed = false
            val file: File?
            try {
                val imm = fragment.requireContext().getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            } catch (e: Exception) {
            }
            // Without the CAMERA permission, no file is created and the camera is not started;
            // MainActivity's requestStoragePermission is called instead.
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    "android.permission.CAMERA"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val mainActivity: MainActivity = fragment.requireActivity() as MainActivity
                mainActivity.requestStoragePermission()
            } else {
                val captureImageIntent: Intent = Intent("android.media.action.IMAGE_CAPTURE")
                try {
                    val context: Context? = fragment.context
                    file = if (context != null) {
                        // This is null when there is no context or when shared storage is
                        // unavailable; either case ends in the toast below.
                        context.getExternalFilesDir("Temp")
                    } else {
                        null
                    }
                    if (file != null) {
                        if (file.exists() || file.mkdirs()) {
                            // The file is named after the current time in milliseconds (for
                            // example 12345.jpg), so each capture gets its own file unless two
                            // start in the same millisecond.
                            val imageFile: File = File(file.absolutePath, System.currentTimeMillis().toString() + ".jpg")
                            fragment.recordingPath = imageFile.absolutePath
                            val photoURI: Uri? =
                                FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().packageName + ".provider", imageFile)
                            // The "output" extra makes the camera app write the full image to this
                            // URI instead of returning it, which is why the path is kept on the
                            // fragment first.
                            captureImageIntent.putExtra("output", photoURI as Parcelable?)
                            fragment.startActivityForResult(
                                captureImageIntent,
                                fragment.cameraRequestCode
                            )
                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.unabletocreatefile,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            fragment.context,
                            R.string.unabletocreatefile,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    // Any failure, including no app handling the capture intent, is printed and
                    // shown as the same toast.
                    e.printStackTrace()
                    Toast.makeText(fragment.context, R.string.unabletocreatefile, Toast.LENGTH_SHORT).show()
                }
            }
            fragment.resetClickGuard()
        } else {
            fragment.isClickAllowed = true
        }
    }
}
