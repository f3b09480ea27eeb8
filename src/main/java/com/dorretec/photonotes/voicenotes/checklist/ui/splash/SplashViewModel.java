/*
 * Works out the splash screen's wait limits once, when the view model is built, from the ad flag
 * and the application's ad eligibility.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.splash;

import ads.AdEligibility;

import androidx.lifecycle.ViewModel;

import com.dorretec.photonotes.voicenotes.checklist.MyApplication;

import flags.AdFlags;

public final class SplashViewModel extends ViewModel {
    public final long minimumDelay;
    /**
     * Unlike the other two fields this one is not final, so it can change after construction.
     */
    public long adTimeout;
    public final long fallbackTimeout;

    public SplashViewModel() {
        this.minimumDelay = 1L;
        long timeout = 16000L;
        // The longer timeouts apply only when the flag is off and the application is eligible
        MyApplication application = MyApplication.instance;
        this.adTimeout = AdFlags.adsDisabled ? 4000L : (application != null && AdEligibility.isEligible(application)) ? 16000L : 4000L;
        // fallbackTimeout repeats the adTimeout decision, so both start equal: 16000 when ads are
        // on and the instance is eligible, 4000 otherwise, including a null instance.
        if (!AdFlags.adsDisabled) {
            MyApplication app = MyApplication.instance;
            if (app == null || !AdEligibility.isEligible(app)) {
                timeout = 4000L;
            }
        } else {
            timeout = 4000L;
        }
        this.fallbackTimeout = timeout;
    }
}
