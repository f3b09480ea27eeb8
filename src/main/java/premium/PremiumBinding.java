/*
 * Immutable holder of view references. Every field is final and is set once by the constructor, in
 * the order of its parameters. PremiumClickListener swaps the plan backgrounds through it, and
 * AdFlags supplies the plan price strings.
 */
package premium;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the premium page layout (PremiumFragment checks the other views and keeps
 * these): the two plans, the close and purchase controls, the two prices and the billing text.
 */
public final class PremiumBinding {
    public final ConstraintLayout root;
    /**
     * The plans are ConstraintLayouts whose backgrounds are replaced to mark which plan is chosen.
     */
    public final ConstraintLayout firstPlan;
    public final ConstraintLayout secondPlan;
    public final ImageFilterView closeButton;
    /**
     * The purchase control is a whole layout, so its entire area takes the click.
     */
    public final ConstraintLayout purchaseButton;
    public final TextView firstPlanPrice;
    public final TextView secondPlanPrice;
    public final TextView billingInfo;

    public PremiumBinding(ConstraintLayout root, ConstraintLayout firstPlan, ConstraintLayout secondPlan,
            ImageFilterView closeButton, ConstraintLayout purchaseButton, TextView firstPlanPrice,
            TextView secondPlanPrice, TextView billingInfo) {
        this.root = root;
        this.firstPlan = firstPlan;
        this.secondPlan = secondPlan;
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.firstPlanPrice = firstPlanPrice;
        this.secondPlanPrice = secondPlanPrice;
        this.billingInfo = billingInfo;
    }
}
