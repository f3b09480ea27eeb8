// Stand-in for Google Play Billing Library 4.0 (com.android.billingclient:billing), which is not
// served here. Only the members the app calls. There is no store: no key, no licence check; it
// answers "not purchased" unless a test itself adds a purchase (BillingClient.addTestPurchase).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
