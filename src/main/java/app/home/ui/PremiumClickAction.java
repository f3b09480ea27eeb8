/*
 * Runs when the premium button is tapped. The tap is logged whenever the fragment is attached, but
 * PremiumActivity starts only when HomeFragment.isSelectMode is false and an activity is still
 * attached. A tap during note selection is therefore recorded but opens nothing.
 */
package app.home.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.PremiumActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Premium button action: logs the click and opens PremiumActivity unless notes are being selected.
 */
public final class PremiumClickAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final HomeFragment fragment;

    public PremiumClickAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.logEvent("home_premium_clicked");
        }
        boolean isSelecting = HomeFragment.isSelectMode;
        if (!isSelecting) {
            // The activity is fetched again after logging; if it is null, the tap does nothing
            // further.
            FragmentActivity activity1 = fragment.getActivity();
            if (activity1 != null) {
                fragment.startActivity(new Intent(activity1, PremiumActivity.class));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
