/*
 * Back-press handler whose empty body swallows the press while it is enabled. kind is only stored
 * here. The enabled flag passed in decides whether the dispatcher calls it at all.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;

/**
 * Back while the intro or onboarding is shown (kind 0 intro, 1 onboarding): the press is consumed,
 * so these screens are left only through their own buttons.
 */
public class IntroBackPressedCallback extends OnBackPressedCallback {
    public final int kind;

    public IntroBackPressedCallback(int kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
    }
}
