/*
 * Immutable holder that ties the onboarding root layout to its nested font-options binding and its
 * Next text. The constructor stores the three references as given and checks none of them.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the onboarding screen: its root, the font options page and the Next button. */
public final class OnBoardingBinding {
    public final ConstraintLayout root;
    public final OnBoardingPagesBinding pages;
    public final TextView nextButton;

    public OnBoardingBinding(ConstraintLayout root, OnBoardingPagesBinding pages, TextView nextButton) {
        this.root = root;
        this.pages = pages;
        this.nextButton = nextButton;
    }
}
