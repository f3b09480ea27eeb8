package app.notes.handlers;

import android.widget.Button;

/**
 * Listener to set button colors when dialog is shown.
 */
public final class DialogButtonColorizer implements android.content.DialogInterface.OnShowListener {


    public final androidx.appcompat.app.b_2 alertDialog;

    public final int color;

    public DialogButtonColorizer(androidx.appcompat.app.b_2 alertDialog, int color) {
        this.alertDialog = alertDialog; this.color = color;
    }

    @Override
    public final void onShow(android.content.DialogInterface dialogInterface) {
        colorButtons(alertDialog, color, dialogInterface);
    }

    /**
     * Runs in onShow because the dialog's buttons exist only once it is shown. -2 and -1 match
     * DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
     */
    private static final void colorButtons(androidx.appcompat.app.b_2 alertDialog, int textColor, android.content.DialogInterface dialogInterface) {
        a3.a_2.i(alertDialog, "$alertDialog");

        Button negativeButton = alertDialog.d(-2);
        negativeButton.setTextColor(textColor);
        Button positiveButton = alertDialog.d(-1);
        positiveButton.setTextColor(textColor);
    }
}
