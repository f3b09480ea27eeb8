// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. Only the members the app calls. It shows no ad: every load reports a failure through its
// callback, as the real SDK does when no ad can be served.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The failure every load of this stand-in reports. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show (ads stand-in).", "com.google.android.gms.ads");
    }
}
