/*
 * Holds a root layout and three views handed in by the caller and finds nothing itself. Every
 * argument must already come from the same inflated layout, and getRoot returns the same object as
 * the public root field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_premium (PremiumActivity checks the other views of the layout and keeps
 * only these): the price label, the close cross and the buy button.
 */
public final class PremiumBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView billingprice;
    public final ImageView cross;
    public final ConstraintLayout premiumBuy;

    public PremiumBinding(ConstraintLayout root, TextView billingprice, ImageView cross, ConstraintLayout premiumBuy) {
        this.root = root;
        this.billingprice = billingprice;
        this.cross = cross;
        this.premiumBuy = premiumBuy;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
