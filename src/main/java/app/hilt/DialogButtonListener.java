/*
 * Click handler that closes one AlertDialog, with actionType choosing how it is closed.
 */
package app.hilt;

import android.app.AlertDialog;
import android.view.View;


public final class DialogButtonListener implements View.OnClickListener {
    public final int actionType;
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog dialogInterface, int actionType) {
        this.actionType = actionType;
        dialog = dialogInterface;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls cancel, which runs the dialog's cancel listener before dismissing. Every
        // other value only dismisses, so no cancel listener fires; RateUsDrawerAction passes 1 and
        // takes the dismiss path.
        switch (actionType) {
            case 0: {
                AlertDialog dialogInterface = dialog;
                dialogInterface.cancel();
                return;
            }
            default: {
                AlertDialog dialogInterface = dialog;
                dialogInterface.dismiss();
                return;
            }

        }

    }
}
