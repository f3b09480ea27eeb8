/*
 * One click listener class serves two buttons, chosen by the kind code. The untyped fields are
 * cast according to kind, so the argument order must match it. Kind 4 moves the parent intro
 * ViewPager2 forward one page or pops this page. Kind 6 builds a BillingManager and either starts
 * a connection or queries the product, handing the answer to BillingResultListener. Any other kind
 * does nothing.
 */
package onboarding;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.dorretec.photonotes.voicenotes.checklist.ui.introOnBoarding.IntroOnBoardingFragment;

import java.util.ArrayList;

import app.core.BillingManager;
import listeners.BillingResultListener;

/**
 * Buttons of the onboarding pages (from another app version), told apart by kind:
 * 4 - Next on the onboarding page (arguments: activity, kind, fragment): goes on to the next
 *     intro page, or closes the page when it is not inside the intro pager;
 * 6 - Purchase on the premium page (arguments: fragment, kind, activity): asks the store for the
 *     "fullproduct" and starts its purchase flow, or connects billing first.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public ActionClickListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        // second is cast to a Fragment for kind 4 and to an Activity for kind 6, so a wrong
        // argument order fails with ClassCastException.
        if (kind == 4) {
            continueOnboarding((Fragment) second);
        } else if (kind == 6) {
            purchase((Activity) second);
        }
    }

    private static void continueOnboarding(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof IntroOnBoardingFragment) {
            IntroOnBoardingFragment intro = (IntroOnBoardingFragment) parent;
            // The binding can be null once the intro's view is gone. In that case the page falls
            // back to popping itself.
            if (intro.getBinding() != null && intro.getBinding().viewPager instanceof ViewPager2) {
                ViewPager2 pager = (ViewPager2) intro.getBinding().viewPager;
                // No bound is checked here, because ViewPager2 clamps the index to its last page.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
        }
        fragment.getParentFragmentManager().popBackStack();
    }

    private static void purchase(Activity activity) {
        // The client and ready flag checked next are static fields, not state of this new
        // instance.
        BillingManager billingManager = new BillingManager(activity);
        BillingClient client = BillingManager.billingClient;
        // When billing is not ready, this tap only calls startConnection and queries nothing.
        if (!BillingManager.billingReady || client == null) {
            billingManager.startConnection(activity);
            return;
        }
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("fullproduct");
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuList).build();
        // The answer arrives asynchronously in BillingResultListener, which launches the flow from
        // this same activity.
        client.querySkuDetailsAsync(params, new BillingResultListener(activity));
    }
}
