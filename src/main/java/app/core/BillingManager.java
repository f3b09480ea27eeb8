package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import ads.InterstitialAds;

import billingapi.BillingServiceConnection;
import billingapi.BillingStateListener;
import billingapi.ProductQueryParams;
import billingapi.PurchasesReceiver;
import billingapi.ReceiverManager;

import listeners.PurchaseUpdateListener;
import listeners.SkuDetailsCallbacks;

import logging.BillingLog;

import prefs.PreferenceHelper;

public final class BillingManager {
    public static com.android.billingclient.api.b_2 billingClient = null;
    public static boolean billingReady = false;
    public static boolean premium = false;
    public static String lastMessage = "";

    public BillingManager(Context context) {
        InterstitialAds.requireNonNullParameter(context, "context");
        premium = PreferenceHelper.readBoolean(context, 0, "premium", false);
        if (billingClient == null) {
            PurchaseUpdateListener purchaseUpdateListener =
                    new PurchaseUpdateListener(this, context, 3);
            com.android.billingclient.api.b_2 client = new com.android.billingclient.api.b_2(true,
                    context, purchaseUpdateListener);
            billingClient = client;
            startConnection(context);
        }
    }

    public final void startConnection(Context context) {
        com.android.billingclient.api.b_2 client = billingClient;
        if (client != null) {
            BillingStateListener billingListener = new BillingStateListener() {
                @Override
                public final void onBillingSetupFinished(com.android.billingclient.api.e_2 billingResult) {
                    InterstitialAds.requireNonNullParameter(billingResult, "billingResult");
                    if (billingResult.a == 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("onCreate: ");
                        sb.append(Calendar.getInstance().getTimeInMillis());
                        Log.i("TAG_TIME_BILL", sb.toString());
                        BillingManager.billingReady = true;

                        // Restore premium if the full product was already bought
                        com.android.billingclient.api.b_2 readyClient = BillingManager.billingClient;
                        List purchases = null;
                        Purchase.a_2 purchasesResult;
                        if (readyClient != null) {
                            if (!readyClient.a()) {
                                com.android.billingclient.api.e_2 notReadyResult =
                                        com.android.billingclient.api.g_2.k;
                                purchasesResult = new Purchase.a_2(null);
                            } else if (TextUtils.isEmpty("inapp")) {
                                BillingLog.warn("BillingClient", "Please provide a valid SKU type.");
                                com.android.billingclient.api.e_2 invalidTypeResult =
                                        com.android.billingclient.api.g_2.f;
                                purchasesResult = new Purchase.a_2(null);
                            } else {
                                Future future = readyClient.g(new com.android.billingclient.api.f_2(readyClient),
                                        5000L, null, readyClient.c);
                                try {
                                    purchasesResult = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                                } catch (TimeoutException | CancellationException e) {
                                    com.android.billingclient.api.e_2 timeoutResult =
                                            com.android.billingclient.api.g_2.l;
                                    purchasesResult = new Purchase.a_2(null);
                                } catch (Exception e) {
                                    com.android.billingclient.api.e_2 errorResult =
                                            com.android.billingclient.api.g_2.i;
                                    purchasesResult = new Purchase.a_2(null);
                                }
                            }
                        } else {
                            purchasesResult = null;
                        }
                        if (purchasesResult != null) {
                            purchases = purchasesResult.a;
                        }
                        if (purchases != null) {
                            for (Purchase purchase : (List<Purchase>) purchases) {
                                if (purchase.a().contains("fullproduct")) {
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
                            com.android.billingclient.api.b_2 queryClient = BillingManager.billingClient;
                            if (queryClient != null) {
                                ProductQueryParams params = new ProductQueryParams();
                                params.type = "inapp";
                                params.productIds = skuListCopy;
                                queryClient.b(params, SkuDetailsCallbacks.skuDetailsListener);
                            }
                        } else {
                            Log.i("BillingTAG", "getPrices: Billing not ready");
                        }
                    }
                }

                @Override
                public final void onBillingServiceDisconnected() {
                    BillingManager.billingReady = false;
                }
            };

            // Bind to the Play Store billing service
            com.android.billingclient.api.e_2 result;
            if (client.a()) {
                BillingLog.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = com.android.billingclient.api.g_2.j;
            } else if (client.a == 1) {
                BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                result = com.android.billingclient.api.g_2.d;
            } else if (client.a == 3) {
                BillingLog.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = com.android.billingclient.api.g_2.k;
            } else {
                client.a = 1;
                ReceiverManager broadcastManager = client.d;
                PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.receiver;
                Context receiverContext = (Context) broadcastManager.context;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                if (!receiver.registered) {
                    receiverContext.registerReceiver((PurchasesReceiver) receiver.manager.receiver, filter);
                    receiver.registered = true;
                }
                BillingLog.info("BillingClient", "Starting in-app billing setup.");
                client.g = new BillingServiceConnection(client, billingListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", client.b);
                            if (client.e.bindService(explicitIntent, client.g, 1)) {
                                BillingLog.info("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        BillingLog.warn("BillingClient", message);
                    }
                }
                client.a = 0;
                BillingLog.info("BillingClient", "Billing service unavailable on device.");
                result = com.android.billingclient.api.g_2.c;
            }
            billingListener.onBillingSetupFinished(result);
        }
    }
}
