/*
 * Gathers static helpers for the premium page: a process-wide ads switch, a debounced click
 * wrapper and the two plan price strings.
 */
package flags;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import app.core.BillingManager;

/**
 * The ads kill switch: when set, the splash waits only the short timeout, as for a user who gets
 * no ads. Off by default (ads follow AdConfig and the premium state).
 */
public final class AdFlags {
    /**
     * A plain static field that callers read and write directly, so every reader in the process
     * sees the last write.
     */
    public static boolean adsDisabled = false;

    private AdFlags() {
    }

    /** Click listener of the premium page: ignores repeated taps within 800 ms. */
    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 800L) {
                    return;
                }
                // The time is stored before the listener runs, so repeat taps that arrive while a
                // slow listener is working are still dropped.
                lastClickTime = SystemClock.elapsedRealtime();
                listener.onClick(v);
            }
        });
    }

    /** Price of the premium page's first plan: this app's one product, "fullproduct". */
    public static String getFirstPlanPrice(Context context) {
        // SkuDetailsCallbacks fills this field when the price query answers. The context argument
        // is not read.
        return BillingManager.productPrice;
    }

    /** The second plan has no product in this app, so it shows no price. */
    public static String getSecondPlanPrice(Context context) {
        return "";
    }
}
