/*
 * Shared, stateless cancel listener whose onCancel only reads MainActivity's companion and changes
 * nothing on the dialog or activity.
 */
package app.hilt;

import android.content.DialogInterface;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MainActivity.Companion companion = MainActivity.companion;
    }
}
