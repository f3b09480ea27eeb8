// Stand-in for Google Play Billing Library 4.0 (com.android.billingclient:billing), which is not
// served here. Only the members the app calls. There is no store: no key, no licence check; it
// answers "not purchased" unless a test itself adds a purchase (BillingClient.addTestPurchase).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** Purchases a test has added; empty unless a test calls addTestPurchase. */
    private static final List<Purchase> testPurchases = new ArrayList<>();
    /** Product prices a test has added (sku to price); empty unless a test calls addTestProduct. */
    private static final Map<String, String> testProducts = new LinkedHashMap<>();

    /** Test hook: makes queryPurchases report a purchased, acknowledged product. */
    public static synchronized void addTestPurchase(String sku) {
        testPurchases.add(new Purchase(sku, "test-token-" + sku, true));
    }

    /** Test hook: makes querySkuDetailsAsync know a product and its price. */
    public static synchronized void addTestProduct(String sku, String price) {
        testProducts.put(sku, price);
    }

    /** Test hook: back to the unpaid start state. */
    public static synchronized void clearTestData() {
        testPurchases.clear();
        testProducts.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects at once and reports success on the main thread, as the real client does. */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Only purchases added by a test are returned, and only for INAPP. A SUBS query always gets an
     * empty list, because nothing here reaches the store.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null);
        }
        synchronized (BillingClient.class) {
            List<Purchase> purchases = SkuType.INAPP.equals(skuType) ? new ArrayList<>(testPurchases) : new ArrayList<>();
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""), purchases);
        }
    }

    /**
     * Only skus added with addTestProduct get details. Other skus are left out of the list without
     * an error, whereas the real client looks them up in the store.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                String price = testProducts.get(sku);
                if (price != null) {
                    details.add(new SkuDetails(sku, params.getSkuType(), price));
                }
            }
        }
        BillingResult result = ready ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, ready ? details : null));
    }

    /** No store sheet exists here: the flow ends as if the user closed it, and nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "No store in this build."), null));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /**
     * Always reports OK on the main thread, even when the client is not connected or the token
     * matches no test purchase. The real client reports SERVICE_DISCONNECTED when it is not
     * connected.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledged = true;
                }
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK, "")));
    }
}
