/*
 * Adds nothing to IntroBackPressedCallback; it passes kind and enabled straight up to it.
 */
package callbacks;

/** Back while the onboarding page is shown (kind 1): consumed, as on the intro. */
public final class OnBoardingBackCallback extends IntroBackPressedCallback {
    public OnBoardingBackCallback(int kind, boolean enabled) {
        super(kind, enabled);
    }
}
