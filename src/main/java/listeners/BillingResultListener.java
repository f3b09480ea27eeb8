/*
 * Turns a product details answer into a purchase flow over the shared static billing client. Only
 * the first entry with SKU "fullproduct" is used.
 */
package listeners;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.core.BillingManager;

/**
 * Product query of the premium Buy button: starts the store's purchase flow for "fullproduct"
 * from the given activity. The outcome arrives in PurchaseUpdateListener.
 */
public final class BillingResultListener implements SkuDetailsResponseListener {
    /**
     * Held until the asynchronous answer arrives, because the flow must be launched from an
     * activity.
     */
    public final Activity activity;

    public BillingResultListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        BillingClient client = BillingManager.billingClient;
        // A non-OK code, a null list or a missing client ends the query with a log line only, and
        // nothing is retried.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null || client == null) {
            Log.i("BillingTAG", "onSkuDetailsResponse: " + billingResult.getResponseCode());
            return;
        }
        for (SkuDetails details : skuDetailsList) {
            if ("fullproduct".equals(details.getSku())) {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                client.launchBillingFlow(activity, params);
                // Returns after the first match, so one answer launches at most one flow even if
                // the SKU appears twice.
                return;
            }
        }
    }
}
