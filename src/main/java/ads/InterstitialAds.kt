/*
 * Keeps at most one loaded interstitial ad and shows it under a few gates. loadInterstitial starts
 * a load when adSwitch is 1 and no ad is held, and AdLoadCallback stores the result and clears
 * isLoading. showInterstitial may first put up a loading dialog in DialogHolder. It then either
 * skips the ad (premium, no usable network, or 20 seconds or less since the last show) or shows
 * the held ad on the main thread, starts the next load and records the time, dismissing the dialog
 * and calling back in each case. The same object also serves as a Glide GIF encoder and transcoder
 * working on the drawable's raw byte buffer, an analytics logger that drops events, and a Supplier
 * of a remote config flag. Its null-check helpers throw exceptions whose stack traces are cut by
 * trimStackTrace so they start at the caller.
 */
package ads

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import app.core.BillingManager
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import config.AdConfig
import com.google.android.gms.ads.AdSize
import java.util.function.Supplier
import flagstore.RemoteConfigHolder
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.DialogHolder

object InterstitialAds : ResourceEncoder<GifDrawable>, ResourceTranscoder<GifDrawable, ByteArray>, AnalyticsEventLogger, Supplier<Any?> {
    /**
     * Holds at most one loaded ad. Only AdLoadCallback sets it; it is null before the first load
     * and after a failed load or a show.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Set true when a load request goes out and false when either AdLoadCallback method runs.
     * loadInterstitial does not read it; showInterstitial checks it before starting a load.
     */
    var isLoading = false

    /**
     * Only decrementCounter changes it here, and it never takes the value below zero.
     */
    var counter = 0

    /**
     * Holds 15 entries, the same count as userPropertyShortNames.
     */
    @JvmField
    val userPropertyNames = arrayOf(
        "firebase_last_notification", "first_open_time", "first_visit_time",
        "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
        "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
        "ga_session_id", "last_gclid", "session_number", "session_id"
    )

    @JvmField
    val userPropertyShortNames = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
        "_sno", "_sid", "_lgclid", "_sno", "_sid"
    )

    /**
     * Throws IllegalStateException naming the value. The trace is trimmed so it begins at the
     * frame after this object's last one.
     */
    fun checkStateNotNull(value: Any?, name: String) {
        if (value == null) {
            val exception = IllegalStateException("$name must not be null")
            trimStackTrace(exception, InterstitialAds::class.java.name)
            throw exception
        }
    }

    @JvmStatic
    fun requireNonNull(value: Any?) {
        // Same as the other checks but with no message.
        if (value == null) {
            val exception = NullPointerException()
            trimStackTrace(exception, InterstitialAds::class.java.name)
            throw exception
        }
    }

    @JvmStatic
    fun requireNonNullMessage(value: Any?, name: String) {
        if (value == null) {
            val exception = NullPointerException("$name must not be null")
            trimStackTrace(exception, InterstitialAds::class.java.name)
            throw exception
        }
    }

    @JvmStatic
    fun requireNonNullParameter(value: Any?, name: String) {
        if (value == null) {
            // The message names a method read from the call stack inside parameterNullMessage, so
            // this call has to stay directly in this method.
            val exception = NullPointerException(parameterNullMessage(name))
            trimStackTrace(exception, InterstitialAds::class.java.name)
            throw exception
        }
    }

    fun checkArgumentNotNull(value: Any?, name: String) {
        if (value == null) {
            // Same message as requireNonNullParameter, but the exception is
            // IllegalArgumentException.
            val exception = IllegalArgumentException(parameterNullMessage(name))
            trimStackTrace(exception, InterstitialAds::class.java.name)
            throw exception
        }
    }

    // Load interstitial only if needed
    @JvmStatic
    fun loadInterstitial(activity: Activity, adSwitch: Int) {
        // 1 is the only value that enables ads; any other value makes this a no-op.
        if (adSwitch == 1) {
            // A held ad blocks a new load, so a second load never replaces a cached ad.
            if (interstitialAd == null) {
                isLoading = true

                Log.d("InterstitialADTag","Ad load called.")

                InterstitialAd.load(
                    activity,
                    AdConfig.interstitialAdUnitId,
                    AdRequest.Builder().build(),
                    AdLoadCallback()
                )
            }
        }
    }

    /**
     * Epoch milliseconds of the last show. It starts at 0, so the first call is far past the
     * 20-second gap.
     */
    private var lastShowTime = 0L

    /**
     * When adSwitch is 1, every path calls callback with an empty string exactly once. For any
     * other value, callback is never called.
     */
    @JvmStatic
    fun showInterstitial(activity: Activity, adSwitch: Int, canShowLoading:Boolean, callback: (String) -> Unit) {
        if (adSwitch == 1) {
            if (!canShowLoading) {
                // Skipped when a dialog is already held, so dialogs are not stacked. It is also
                // skipped on a dying activity, where showing a window would fail.
                if (!activity.isDestroyed && !activity.isFinishing && DialogHolder.progressDialog == null) {
                    showProgressDialog(activity)
                }
            }
            // Skip branch. Example: last show at 100000 ms and now 120500 ms gives 20500 ms, which
            // toSeconds truncates to 20, and 20 is within the gap, so the ad is skipped. At 121000
            // ms the result is 21 and the show path runs.
            if (BillingManager.premium || !isNetworkAvailable(activity) || TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - lastShowTime).toInt() <= 20) {
                // Dismiss throws IllegalArgumentException if the dialog's window is already
                // detached. The field is cleared either way so that the next call can create a
                // fresh dialog.
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        DialogHolder.progressDialog?.dismiss()
                    }
                    DialogHolder.progressDialog = null
                } catch (e: IllegalArgumentException) {
                    DialogHolder.progressDialog = null
                }
                // True whenever no ad is shown and false on the show path.
                MainActivity.showInterstitial = true
                callback("")
            } else {
                Log.i("InterstitialADTag", "showAndLoadInterstitial: admob show and load called")
                MainActivity.showInterstitial = false
                interstitialAd?.let { ad ->
                    // An ad shows only once: it is dropped at once, and the next one loads after
                    // the show.
                    interstitialAd = null
                    // The launch goes to IO but switches to Main at once, because ad.show and
                    // dialog calls must run on the main thread. show does not suspend, so callback
                    // runs as soon as it returns.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            ad.show(activity)
                            // interstitialAd was nulled above, so loadInterstitial's null check
                            // passes and the next ad starts loading.
                            loadInterstitial(activity, adSwitch)
                            // Taken after the show so the 20-second gap counts from this show.
                            lastShowTime = Calendar.getInstance().timeInMillis
                            callback("")
                            try {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    DialogHolder.progressDialog?.dismiss()
                                }
                                DialogHolder.progressDialog = null
                            } catch (e: IllegalArgumentException) {
                                DialogHolder.progressDialog = null
                            }
                        }
                    }
                } ?: run {
                    // Start a new load unless one is already running
                    if (!isLoading) {
                        loadInterstitial(activity, adSwitch)
                    }
                    try {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            DialogHolder.progressDialog?.dismiss()
                        }
                        DialogHolder.progressDialog = null
                    } catch (e: IllegalArgumentException) {
                        DialogHolder.progressDialog = null
                    }
                    MainActivity.showInterstitial = true
                    callback("")
                }
            }
        }
    }

    /**
     * Builds a dialog that the user cannot cancel, with a transparent background
     * (ColorDrawable(0)). It is stored in DialogHolder because showInterstitial is the one that
     * dismisses it.
     */
    private fun showProgressDialog(activity: Activity) {
        DialogHolder.progressDialog = Dialog(activity)
        DialogHolder.progressDialog?.setContentView(R.layout.dialog_loading)
        DialogHolder.progressDialog?.setCancelable(false)
        DialogHolder.progressDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        DialogHolder.progressDialog?.show()
    }

    // Online only over Wi-Fi, cellular or Ethernet
    private fun isNetworkAvailable(activity: Activity): Boolean {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The method returns false
        // when there is no active network or its capabilities are unavailable.
        val manager = activity.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    @JvmStatic
    fun throwUninitializedProperty(name: String) {
        // Uses the same message wording as Kotlin's lateinit failure. The trace is trimmed like
        // the null checks.
        val exception = UninitializedPropertyAccessException("lateinit property $name has not been initialized")
        trimStackTrace(exception, InterstitialAds::class.java.name)
        throw exception
    }

    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // Copies the GIF's original encoded bytes rather than re-encoding its frames.
        val buffer = toTranscode.get().buffer
        return BytesResource(ByteBufferUtil.toBytes(buffer))
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        // The event and bundle are discarded. A debug line is written only if that level is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        val success: Boolean
        // Writes the untouched source buffer to the file. An IOException yields false, with a
        // warning if that level is enabled.
        success = try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
        return success
    }

    override fun get(): Any? {
        // Reads the current flag value on every call; nothing is cached here.
        return RemoteConfigHolder.holder.current().flagValue()
    }

    @JvmStatic
    fun objectsEqual(first: Any?, second: Any?): Boolean {
        // null equals only null; otherwise first.equals decides.
        return if (first == null) second == null else first.equals(second)
    }

    fun parameterNullMessage(name: String): String {
        // Index 3 relies on a fixed call depth from the checking method. Adding or removing a
        // wrapper call shifts which method gets reported.
        val element = Thread.currentThread().stackTrace[3]
        return "Parameter specified as non-null is null: method " + element.className + "." +
                element.methodName + ", parameter " + name
    }

    fun decrementCounter() {
        var value = counter
        // Example: 3 becomes 2, while 0 or a negative value is left unchanged.
        if (value > 0) {
            value--
            counter = value
        }
    }

    // Drops every frame up to and including the last one from the given class
    fun trimStackTrace(throwable: Throwable, className: String): Throwable {
        val stackTrace = throwable.stackTrace
        val length = stackTrace.size
        var lastIndex = -1
        for (index in 0 until length) {
            if (className == stackTrace[index].className) {
                lastIndex = index
            }
        }
        // Example: frames [this, this, other, this, other] give a last match at 3, so the copy
        // starts at 4 and keeps only the final frame. With no match, -1 becomes 0 and the whole
        // trace is kept.
        lastIndex++
        throwable.stackTrace = stackTrace.copyOfRange(lastIndex, length)
        return throwable
    }

    fun concat(text: String, value: Any?): String {
        // A null value is appended as the text "null".
        return text + value
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE makes Glide cache the original data, which matches encode writing the raw buffer.
        return EncodeStrategy.SOURCE
    }

    fun applySize(size: AdSize, x: Float, y: Float) {
        throw NullPointerException()
    }

    /**
     * Both outcomes clear isLoading so that showInterstitial may retry, and a failure also leaves
     * no cached ad.
     */
    private class AdLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            interstitialAd = ad
            isLoading = false
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            interstitialAd = null
            isLoading = false
        }
    }


}
