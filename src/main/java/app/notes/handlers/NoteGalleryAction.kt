/*
 * Opens the system picker for one or more images from a note screen, behind a click guard kept in
 * the fragment. Each call logs the click and hides the keyboard. It then either asks the activity
 * for storage permission or launches a chooser whose result returns to the fragment under
 * galleryRequestCode.
 */
package app.notes.handlers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import kotlin.jvm.internal.Lambda

/**
 * The arity of 0 passed to Lambda matches the no-argument invoke.
 */
class NoteGalleryAction(private val fragment: NoteFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit {
        (fragment.activity as? com.dorretec.photonotes.voicenotes.checklist.MainActivity)?.logEvent("note_gallery_clicked")

        // When the guard is already false, the call only sets it back to true, so a blocked click
        // lets the next one through.
        if (fragment.isClickAllowed) {
            fragment.isClickAllowed = false
            try {
                val inputMethodManager =
                    fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Failures while hiding the keyboard are swallowed so the permission or picker
                // step still runs.
                inputMethodManager.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            } catch (ignored: Exception) {
            }

            // Permission is requested only when both storage permissions are denied
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                (fragment.requireActivity() as com.dorretec.photonotes.voicenotes.checklist.MainActivity).requestStoragePermission()
            } else {
                // Reached, for example, when READ_EXTERNAL_STORAGE is granted but
                // WRITE_EXTERNAL_STORAGE is denied, since the denial test needs both.
                // EXTRA_ALLOW_MULTIPLE lets the picker return several images.
                val intent = Intent()
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.action = Intent.ACTION_GET_CONTENT
                try {
                    // A launch error, such as no app handling the chooser, is ignored, and the
                    // guard is still reset below.
                    fragment.startActivityForResult(
                        Intent.createChooser(intent, "Select File"),
                        fragment.galleryRequestCode
                    )
                } catch (ignored: Exception) {
                }
            }
            // Runs on both the permission branch and the picker branch.
            fragment.resetClickGuard()
        } else {
            fragment.isClickAllowed = true
        }
        return Unit
    }
}
