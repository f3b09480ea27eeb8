/*
 * Plain holder of four intro views. The fields are public, mutable and typed only as View, so
 * callers cast them, as the page callback does with tvSkip.
 */
package bindings;

import android.view.View;

/**
 * View binding of fragment_intro_onboarding, filled by IntroOnBoardingFragment after it has checked
 * the views: the skip and next texts, the dots indicator and the pager.
 */
public final class FragmentIntroOnBoardingBinding {
    public View tvSkip;
    public View tvNext;
    public View dotsIndicator;
    public View viewPager;
}
