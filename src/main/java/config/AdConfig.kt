package config

import android.Manifest

/**
 * The app's ad settings, in one place. The Int members are the per-screen switches passed to
 * InterstitialAds as adSwitch: only the value 1 shows ads. The unit ids are placeholders; the
 * ads stand-in serves no ad for any id.
 */
object AdConfig {
    /** Interstitial unit; the splash Start button sets it before its first ad. */
    @JvmField
    var interstitialUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    /** The interstitial unit InterstitialAds loads from (the same unit as interstitialUnitId). */
    val interstitialAdUnitId: String
        get() = interstitialUnitId

    /** The interstitial unit MainActivity preloads (the same unit as interstitialUnitId). */
    val adUnitId: String
        get() = interstitialUnitId

    /** App-open ad unit (AppOpenManager). */
    const val appOpenUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    /** MainActivity's interstitial preload. */
    const val preloadInterstitial = 1

    /** Splash Start button interstitial. */
    const val splashInterstitial = 1

    /** Settings screen interstitial. */
    const val settingsInterstitial = 1

    /** Note screen interstitial. */
    const val noteInterstitial = 1

    /** Trash screen interstitial. */
    const val TRASH_INTERSTITIAL_Ad = 1

    /** Language screen interstitial. */
    const val languageInterstitial = 1

    /**
     * The permissions MainActivity.requestStoragePermission asks for: CameraAction and
     * RecordingStarter call it when the camera or the microphone is not granted, so both are here.
     */
    @JvmField
    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
