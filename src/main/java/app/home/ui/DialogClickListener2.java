package app.home.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing; the variant only tells apart the places that use it.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public static final DialogClickListener2 HOME = new DialogClickListener2(0);   // used by HomeFragment
    public static final DialogClickListener2 NONE = new DialogClickListener2(1);
    public static final DialogClickListener2 TRASH = new DialogClickListener2(2);  // used by TrashFragment

    /**
     * Every variant, including values above 2, does nothing on click. The variant only tells the
     * shared instances apart, and they hold no per-dialog state.
     */
    public final int variant;

    public DialogClickListener2(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (variant) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
