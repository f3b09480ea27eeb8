/*
 * Dismiss listener that ends the app when the main activity's exitDialogShown flag is set, and
 * otherwise returns without acting.
 */
package app.hilt;

import android.content.DialogInterface;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = activity;
        // Throws NullPointerException if the activity reference is null.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // finishAffinity first closes the activities of this task, and then System.exit(0) stops
        // the process. The throw after exit is reached only if exit returns, and the empty catch
        // absorbs it.
        if (mainActivity.exitDialogShown) {
            mainActivity.finishAffinity();
            try {
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            } catch (Exception e) {
            }
        }

    }
}
