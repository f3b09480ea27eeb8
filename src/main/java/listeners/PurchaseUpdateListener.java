/*
 * Handles the billing client's purchase callback. Each purchased entry that includes "fullproduct"
 * is acknowledged if needed, and then premium is recorded twice: in the package-named preferences
 * and in the static flag. The flag gives the running process the new state at once, and the
 * preference keeps it for later launches. Entries in any other state or for other products are
 * passed over.
 */
package listeners;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import app.core.BillingManager;

/**
 * Purchase updates of the billing client (BillingManager). A completed purchase of
 * "fullproduct" is acknowledged and unlocks premium: pref "premium" = true and
 * BillingManager.premium = true. Cancelled or failed flows change nothing.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final BillingManager billingManager;
    public final Context context;

    public PurchaseUpdateListener(BillingManager billingManager, Context context) {
        this.billingManager = billingManager;
        this.context = context;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.i("BillingTAG", "onPurchasesUpdated: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases and other products are skipped. Only the PURCHASED state unlocks
            // premium.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                    || !purchase.getSkus().contains("fullproduct")) {
                continue;
            }
            BillingClient client = BillingManager.billingClient;
            // A purchase that is already acknowledged, for example one delivered again, skips this
            // call. Without a client the call is skipped too, but premium is still set below.
            if (!purchase.isAcknowledged() && client != null) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                // The acknowledge call is asynchronous and its result is only logged. Premium is
                // set below whether or not it succeeds.
                client.acknowledgePurchase(params, result ->
                        Log.i("BillingTAG", "acknowledgePurchase: " + result.getResponseCode()));
            }
            // Mode 0 is MODE_PRIVATE. apply writes in the background, which is why the static flag
            // is also set.
            context.getSharedPreferences(context.getPackageName(), 0).edit()
                    .putBoolean("premium", true).apply();
            BillingManager.premium = true;
        }
    }
}
