/*
 * One shared slot for a dialog, null when none is held.
 */
package ui

import android.app.Dialog

/** Holds the "loading ad" dialog InterstitialAds shows while an interstitial is on its way. */
object DialogHolder {
    @JvmStatic
    var progressDialog: Dialog? = null
}
