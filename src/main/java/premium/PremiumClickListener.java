/*
 * Each control gets its own listener with a fixed kind. Choosing a plan swaps the two backgrounds
 * and records the choice on the fragment.
 */
package premium;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.premium.PremiumFragment;

/**
 * Premium page controls, told apart by kind: 0 close (leaves the page), 1 picks the second plan,
 * 2 picks the first plan (the default look, as applyStyles sets it).
 */
public final class PremiumClickListener implements View.OnClickListener {
    /** Plan backgrounds of the premium layout: selected and not selected (numeric ids kept). */
    private static final int SELECTED_PLAN_BACKGROUND = 2131231351;
    private static final int PLAN_BACKGROUND = 2131230981;

    public final PremiumFragment fragment;
    public final int kind;

    public PremiumClickListener(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.getParentFragmentManager().popBackStack();
        } else if (kind == 1) {
            fragment.getBinding().firstPlan.setBackgroundResource(PLAN_BACKGROUND);
            fragment.getBinding().secondPlan.setBackgroundResource(SELECTED_PLAN_BACKGROUND);
            // selectedPosition 2 records the second plan for the fragment to read later.
            fragment.selectedPosition = 2;
        } else {
            // Every kind other than 0 and 1 lands here, so an unknown kind also restores the
            // first-plan styling.
            fragment.applyStyles();
        }
    }
}
