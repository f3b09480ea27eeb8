/*
 * Loads and shows an app-open ad when the whole app process comes back to the foreground, unless
 * the user is premium. The constructor hooks into two lifecycles. The per-activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity. The process lifecycle
 * delivers ON_START, which runs onStart. onStart shows the cached ad on currentActivity if it is
 * fresh and none is already showing; otherwise it calls fetchAd, which requests a new ad and
 * stores it with its load time once loaded.
 */
package com.dorretec.photonotes.voicenotes.checklist.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.BillingManager;

import callbacks.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.MyApplication;

import java.util.Date;

import config.AdConfig;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static flag that onStart checks so a second ad is not shown over one already showing;
     * nothing in this class sets it.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final MyApplication application;
    public Activity currentActivity;

    public View overlayView = null;

    public Activity lastActivity = null;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        // Both registrations are needed: the activity callbacks track which activity to show the
        // ad on, while the process observer fires onStart only when the app as a whole returns to
        // the foreground, not on every activity switch.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void fetchAd() {
        if (BillingManager.premium) {
            return;
        }
        // Keeps a still-fresh cached ad instead of replacing it; a null or stale ad falls through
        // and is reloaded.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        Log.i("AppOpenTag", "onAdLoaded: Loaded");
                        // Load timestamp that isAdAvailable uses for its four-hour freshness
                        // window.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("AppOpenTag", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                };
        try {
            AdRequest request = new AdRequest.Builder().build();
            // Loading is asynchronous, so appOpenAd and loadTime stay unchanged until loadCallback
            // receives the result.
            AppOpenAd.load(this.application, AdConfig.appOpenUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            Log.i("AppOpenManager", "fetchAd: $e", e);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!BillingManager.premium) {
            if(MainActivity.showInterstitial) {
                Log.d("AppOpenManager", "is ad available " + isAdAvailable());
                if (!isShowingAd && isAdAvailable()) {
                    Log.d("AppOpenManager", "Will show ad.");

                    // A new content callback is attached before each show, and it receives this
                    // manager.
                    AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);

                } else {
                    Log.d("AppOpenManager", "Can not show ad.");
                    // When no ad can be shown, a load starts so that a later foreground event may
                    // have an ad ready.
                    fetchAd();
                }
            }
        }

        Log.d("AppOpenManager", "onStart");

    }

    /**
     * Checks whether the ad was loaded less than the given number of hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // Example: numHours 4 gives a limit of 14,400,000 ms. An ad loaded 3 hours ago (10,800,000
        // ms) passes, while one loaded 5 hours ago fails.
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public final boolean isAdAvailable() {
        // While loadTime is still 0 the computed age would be huge, but appOpenAd is also null
        // then, so the null check decides first.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public long loadTime = 0;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whichever activity is current.
        currentActivity = null;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Set on both start and resume, so it holds whichever activity was brought forward most
        // recently.
        currentActivity = activity;

    }


    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public final void onActivityPaused(Activity activity) {

    }


    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}
