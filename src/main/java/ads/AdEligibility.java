/*
 * Static helpers for the intro screens: an ads check based on BillingManager's premium flag, two
 * log calls under fixed tags, and a click wrapper that drops quick repeat taps before it logs a
 * tap and passes it on.
 */
package ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.core.BillingManager;

/**
 * Whether the user may be shown ads: everyone but premium (paid) users.
 */
public final class AdEligibility {
    private AdEligibility() {
    }

    public static boolean isEligible(Context context) {
        // The result comes only from the shared premium flag, so it changes as soon as that flag
        // changes.
        return !BillingManager.premium;
    }

    /** Debug log line of the onboarding and premium pages. */
    public static void log(String message) {
        Log.d("Onboarding", message);
    }

    /** Event line of the onboarding and premium pages. */
    public static void logEvent(String event) {
        Log.i("OnboardingEvent", event);
    }

    /**
     * Click listener of the onboarding page: ignores repeated taps within 800 ms and logs the
     * event name (when given) with each handled tap. The last argument is the default-argument
     * mask the other build's Kotlin call carried; every handled tap reaches the listener.
     */
    public static void setClickListener(View view, String event, View.OnClickListener listener, int defaultsMask) {
        view.setOnClickListener(new View.OnClickListener() {
            // Each listener instance keeps its own value, so each wrapped view debounces on its
            // own; the value starts at 0, so the first tap passes once the device has been up for
            // more than 800 ms.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 800L) {
                    return;
                }
                // Only taps that pass update this value, so a run of fast taps is timed from the
                // last handled tap.
                lastClickTime = SystemClock.elapsedRealtime();
                if (event != null) {
                    logEvent(event);
                }
                listener.onClick(v);
            }
        });
    }
}
