/*
 * Hides Skip on the last pager page and shows it on the others. It reads the page count from the
 * fragment's adapter on every page change.
 */
package callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import bindings.FragmentIntroOnBoardingBinding;

import com.dorretec.photonotes.voicenotes.checklist.ui.introOnBoarding.IntroOnBoardingFragment;

/** Intro pager pages: Skip is offered until the last page. */
public final class IntroPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final IntroOnBoardingFragment fragment;
    public final FragmentIntroOnBoardingBinding binding;

    public IntroPageChangeCallback(IntroOnBoardingFragment fragment, FragmentIntroOnBoardingBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        // With no adapter, last is 0, so every position hides Skip. With 4 pages, last is 3, so
        // pages 0 to 2 show it and page 3 hides it. INVISIBLE keeps Skip's space in the layout.
        int last = fragment.getPagerAdapter() == null ? 0 : fragment.getPagerAdapter().getItemCount() - 1;
        ((TextView) binding.tvSkip).setVisibility(position >= last ? View.INVISIBLE : View.VISIBLE);
    }
}
