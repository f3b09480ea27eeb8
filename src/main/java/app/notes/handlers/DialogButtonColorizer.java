/*
 * Show listener that paints an AlertDialog's negative and positive buttons in one color once the
 * dialog is on screen.
 */
package app.notes.handlers;

import android.widget.Button;

/**
 * Listener to set button colors when dialog is shown.
 */
public final class DialogButtonColorizer implements android.content.DialogInterface.OnShowListener {


    public final androidx.appcompat.app.AlertDialog alertDialog;

    public final int color;

    public DialogButtonColorizer(androidx.appcompat.app.AlertDialog alertDialog, int color) {
        this.alertDialog = alertDialog; this.color = color;
    }

    @Override
    public final void onShow(android.content.DialogInterface dialogInterface) {
        colorButtons(alertDialog, color, dialogInterface);
    }

    /**
     * Runs from onShow because the AlertDialog's buttons exist once it is shown. getButton(-2) is
     * the negative button and getButton(-1) the positive, matching DialogInterface's button
     * constants.
     */
    private static final void colorButtons(androidx.appcompat.app.AlertDialog alertDialog, int textColor, android.content.DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");

        Button negativeButton = alertDialog.getButton(-2);
        negativeButton.setTextColor(textColor);
        Button positiveButton = alertDialog.getButton(-1);
        positiveButton.setTextColor(textColor);
    }
}
