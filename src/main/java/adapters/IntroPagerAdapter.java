/*
 * Supplies the two pages of the intro pager and builds a new fragment each time the pager asks for
 * a position. Passing the host fragment to the base adapter ties the pages to that fragment's
 * child fragment manager and lifecycle.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dorretec.photonotes.voicenotes.checklist.ui.onboarding.OnBoardingFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.premium.PremiumFragment;

/**
 * Pages of the intro pager (IntroOnBoardingFragment), kept in the intro fragment's child fragment
 * manager: the onboarding page (choose a font), then the premium page.
 */
public final class IntroPagerAdapter extends FragmentStateAdapter {
    public final FragmentActivity activity;

    public IntroPagerAdapter(@NonNull FragmentActivity activity, @NonNull Fragment fragment) {
        super(fragment);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager only asks for positions 0 and 1, because the item count is 2; any position
        // other than 0 gets the premium page.
        if (position == 0) {
            return new OnBoardingFragment();
        }
        return new PremiumFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
