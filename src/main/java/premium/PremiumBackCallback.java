/*
 * Passes true to the superclass, so the callback intercepts back as soon as it is added to a
 * dispatcher.
 */
package premium;

import androidx.activity.OnBackPressedCallback;

import com.dorretec.photonotes.voicenotes.checklist.ui.premium.PremiumFragment;

/** System back on the premium page (kind 5): leaves the page, like its close button. */
public final class PremiumBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final PremiumFragment fragment;

    public PremiumBackCallback(int kind, PremiumFragment fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // Pops the parent manager's back stack rather than finishing the activity.
        fragment.getParentFragmentManager().popBackStack();
    }
}
