/*
 * Connects to Play Billing once per process and keeps the results in static fields shared by every
 * instance: the client, whether setup succeeded, whether the one-time "fullproduct" is owned, and
 * its price. The constructor seeds premium from saved preferences, then, only if no client exists
 * yet, builds one with a purchase-update listener and starts the connection. When setup reports
 * OK, the listener restores premium from the store's in-app purchases and then asks for the
 * product details asynchronously. A disconnect clears billingReady but starts no reconnection.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ads.InterstitialAds;


import listeners.PurchaseUpdateListener;
import listeners.SkuDetailsCallbacks;


import prefs.PreferenceHelper;

public final class BillingManager {
    public static BillingClient billingClient = null;
    public static boolean billingReady = false;
    /**
     * Set from preferences or from a found purchase; nothing in this class sets it back to false.
     */
    public static boolean premium = false;
    public static String lastMessage = "";
    /** Price text of the "fullproduct" in-app product, once the store has answered. */
    public static String productPrice = "";

    /**
     * Every construction rereads premium from preferences, but only the first builds the client;
     * later instances reuse the static one, whose PurchaseUpdateListener keeps the first instance
     * and its Context.
     */
    public BillingManager(Context context) {
        InterstitialAds.requireNonNullParameter(context, "context");
        premium = PreferenceHelper.readBoolean(context, 0, "premium", false);
        if (billingClient == null) {
            PurchaseUpdateListener purchaseUpdateListener =
                    new PurchaseUpdateListener(this, context);
            BillingClient client = BillingClient.newBuilder(context).setListener(purchaseUpdateListener)
                    .enablePendingPurchases().build();
            billingClient = client;
            startConnection(context);
        }
    }

    /**
     * Does nothing if no client has been built. Setup is asynchronous: billingReady turns true
     * only inside onBillingSetupFinished, so code that checks it right after this method returns
     * still sees false.
     */
    public final void startConnection(Context context) {
        BillingClient client = billingClient;
        if (client != null) {
            BillingClientStateListener billingListener = new BillingClientStateListener() {
                @Override
                public final void onBillingSetupFinished(BillingResult billingResult) {
                    InterstitialAds.requireNonNullParameter(billingResult, "billingResult");
                    // Any non-OK response is ignored: billingReady stays false and neither the
                    // purchase check nor the price request runs.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("onCreate: ");
                        sb.append(Calendar.getInstance().getTimeInMillis());
                        Log.i("TAG_TIME_BILL", sb.toString());
                        BillingManager.billingReady = true;

                        // Restore premium if the full product was already bought
                        BillingClient readyClient = BillingManager.billingClient;
                        List purchases = null;
                        Purchase.PurchasesResult purchasesResult;
                        if (readyClient != null) {
                            // queryPurchases runs synchronously here and returns the account's
                            // in-app purchases; a null result or null list skips the loop and
                            // leaves premium as it was.
                            purchasesResult = readyClient.queryPurchases(BillingClient.SkuType.INAPP);
                        } else {
                            purchasesResult = null;
                        }
                        if (purchasesResult != null) {
                            purchases = purchasesResult.getPurchasesList();
                        }
                        if (purchases != null) {
                            for (Purchase purchase : (List<Purchase>) purchases) {
                                // Any purchase whose SKU list includes fullproduct marks premium
                                // both in memory and in preferences, so the constructor restores
                                // it on the next start before the store has answered.
                                if (purchase.getSkus().contains("fullproduct")) {
                                    context.getSharedPreferences(context.getPackageName(), 0).edit()
                                            .putBoolean("premium", true).apply();
                                    BillingManager.premium = true;
                                }
                            }
                        }

                        // Request the price of the full product
                        if (BillingManager.billingReady) {
                            ArrayList skuList = new ArrayList<>();
                            skuList.add("fullproduct");
                            ArrayList skuListCopy = new ArrayList<>(skuList);
                            BillingClient queryClient = BillingManager.billingClient;
                            if (queryClient != null) {
                                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                                        .setType(BillingClient.SkuType.INAPP)
                                        .setSkusList(skuListCopy).build();
                                // The details arrive later on
                                // SkuDetailsCallbacks.skuDetailsListener, not in this method.
                                queryClient.querySkuDetailsAsync(params, SkuDetailsCallbacks.skuDetailsListener);
                            }
                        } else {
                            Log.i("BillingTAG", "getPrices: Billing not ready");
                        }
                    }
                }

                @Override
                public final void onBillingServiceDisconnected() {
                    // Only the flag is cleared; the client stays in billingClient, so the
                    // constructor will not build another one and startConnection must be called
                    // again to reconnect.
                    BillingManager.billingReady = false;
                }
            };

            // Connect to the Play Store billing service; the listener gets the result
            client.startConnection(billingListener);
        }
    }
}
