/*
 * Holds one shared, stateless response listener for the price query. It writes the formatted
 * "fullproduct" price to a static field, which AdFlags.getFirstPlanPrice returns.
 */
package listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.core.BillingManager;

/** Price query of BillingManager: keeps the "fullproduct" price for the premium screen. */
public final class SkuDetailsCallbacks {
    public static final SkuDetailsResponseListener skuDetailsListener = (billingResult, skuDetailsList) -> {
        // On an error or a null list, the stored price keeps its previous value.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null) {
            return;
        }
        for (SkuDetails details : skuDetailsList) {
            if ("fullproduct".equals(details.getSku())) {
                BillingManager.productPrice = details.getPrice();
            }
        }
    };

    private SkuDetailsCallbacks() {
    }
}
