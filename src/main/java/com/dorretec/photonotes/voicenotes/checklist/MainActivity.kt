/*
 * MainActivity hosts the navigation graph and the side drawer that every screen shares, and its
 * companion holds process-wide flags that fragments and Java listeners read and write. onCreate
 * runs in a fixed order: it applies the stored theme before super.onCreate and the stored language
 * before inflating the layout. It then reads widget, alarm and note extras into the companion,
 * starts an interstitial preload for non-premium users, and wires each drawer row to its action.
 * onDestroy uses the recreating flag to decide whether the next onCreate reads those extras again.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.dorretec.photonotes.voicenotes.checklist.utils.permission.PermissionHandler
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import ads.InterstitialAds
import app.callback.InterstitialLoadCallback
import config.AdConfig
import app.core.BillingManager
import app.extensions.onClick
import app.hilt.DialogDismissListener
import app.hilt.FeatureRequestDrawerAction
import app.hilt.FeedbackDrawerAction
import app.hilt.HiltActivityBase
import app.hilt.LanguageDrawerAction
import app.hilt.PremiumDrawerAction
import app.hilt.PrivacyDrawerAction
import app.hilt.RateUsDrawerAction
import app.hilt.SettingsDrawerAction
import app.hilt.ShareDrawerAction
import app.hilt.TrashDrawerAction
import app.hilt.WidgetDrawerAction
import databinding.ActivityMainBinding
import app.theme.DayNightListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment
import com.dorretec.photonotes.voicenotes.checklist.utils.permission.PermissionRequester
import java.util.Locale

class MainActivity : HiltActivityBase() {
    lateinit var binding: ActivityMainBinding
    /**
     * Null until onCreate takes it from the NavHostFragment; onBackPressed looks the controller up
     * again instead of using this field.
     */
    @JvmField var navController: NavController? = null
    /**
     * True from the moment showExitDialog runs until the dialog's dismiss listener clears it.
     */
    @JvmField var exitDialogShown = false

    private var analytics: FirebaseAnalytics? = null
    /**
     * Drawer click guard: true means a tap may be handled, and rearmDrawerClicks only ever sets it
     * back to true.
     */
    @JvmField var isReady = true

    override fun onBackPressed() {
        val navController = findNavController(R.id.nav_host_fragment)

        // Only on the home screen with neither select nor search mode active does back close the
        // drawer or show the exit dialog; the event is then consumed. Back on the shown dialog
        // cancels it, which leaves the app.
        if (navController.currentDestination?.id == R.id.nav_home
            && !HomeFragment.isSelectMode && !HomeFragment.isSearching) {

            Log.d(
                "selectmode",
                "onEditLongClickListener: ${HomeFragment.isSelectMode}"
            )
            // An expanded fab falls through to the default back handling
            if (HomeFragment.fabLayout?.isOpen() != true) {
                // With the drawer open, back closes it and the exit dialog waits for the next back
                // press.
                if (isDrawerOpen() && isDrawerOpen()) {
                    if (::binding.isInitialized) {
                        binding.drawerLayout.closeDrawers()
                    }
                } else {
                    showExitDialog(this)
                }
                return
            }
        }
        // Other screens, select or search mode, or an open fab layout get the platform's default
        // back behaviour.
        super.onBackPressed()
    }

    companion object {
        /**
         * Read and cleared in onDestroy; while true, the next onCreate ignores the alarm and
         * widget-note extras.
         */
        var recreating = false
        var resetOnDestroy = true
        /**
         * -1 means no alarm; filled from the "alarmId" extra in onCreate and reset to -1 in
         * onDestroy.
         */
        var alarmId: Int = -1
        /**
         * Same lifecycle as alarmId, read from the "widget_note_id" extra.
         */
        var widgetNoteId: Int = -1
        var darkMode: Boolean = false
        /**
         * Starts as true because resetOnDestroy is true at class initialisation; after that only
         * onDestroy writes it.
         */
        @JvmField var readIntentExtras = resetOnDestroy
        @JvmField var showInterstitial: Boolean = true
        @JvmField var showBanner: Boolean = true

        /**
         * Widget launch flags are read fresh on every onCreate, and each defaults to false when
         * its extra is absent.
         */
        var widgetCreateCalled:Boolean=false
        var widgetGallery:Boolean=false
        var widgetSketch:Boolean=false
        var widgetBlank:Boolean=false
        var widgetAudio:Boolean=false
        var widgetChecklist:Boolean=false

        /** False while PremiumFragment's view exists (written by PremiumFragment). */
        @JvmField
        var premiumClosed: Boolean = true

        /** The note (id) and list position home opened last; -1 when none. */
        @JvmField var homeNoteId: Int = -1
        @JvmField var homeNotePosition: Int = -1
        /** The note screen's first-use spotlight may still be shown in this process. */
        @JvmField var showNoteSpotlight: Boolean = true
        /** Set by the screens and pickers the note screen opens, so it knows it is coming back. */
        @JvmField var returnedFromAudio: Boolean = false
        @JvmField var returnedFromCamera: Boolean = false
        @JvmField var returnedFromGallery: Boolean = false
        @JvmField var returnedFromReminder: Boolean = false
        @JvmField var returnedFromSketch: Boolean = false

        /** The companion, under the name the Java listeners read it by. */
        @JvmField val companion: Companion = this

        /** The drawer click guard's re-arm, as the Java drawer actions call it. */
        @JvmStatic
        fun rearmDrawerClicks(activity: MainActivity) = activity.rearmDrawerClicks()
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        // The preference file is named after the package; darkMode also sets the drawer switch's
        // starting state further down.
        darkMode = getSharedPreferences(packageName, MODE_PRIVATE).getBoolean("darkmode", false)
        if (!darkMode) {
            setTheme(R.style.Theme_NewNotepad)
        } else {
            setTheme(R.style.Theme_NewNotepadDark)
        }
        if (getSharedPreferences(
                packageName,
                MODE_PRIVATE
            ).getBoolean("darkmode", false)
        ) {
            setTheme(R.style.Theme_NewNotepadDark)
        } else {
            setTheme(R.style.Theme_NewNotepad)
        }
        // The theme is set before super.onCreate so the activity's window and views are built with
        // it.
        super.onCreate(savedInstanceState)
        // A stored "language" value is an index into this array, not a language code.
        val languagesCode = resources.getStringArray(R.array.language_code)

        val pos = getSharedPreferences(packageName, MODE_PRIVATE).getInt(
            "language",
            -1
        )
        // With no stored index (-1), the device language is looked up below; a stored index must
        // lie within language_code. The locale is applied before setContentView so the inflated
        // views use it.
        if (pos != -1) {
            // For example, a stored index of 2 selects languagesCode[2], and that code becomes the
            // Locale.
            val code = languagesCode[pos]
            val locale = Locale(code)
            resources.apply {


                val dm = resources.displayMetrics
                val conf = resources.configuration
                conf.setLocale(locale)
                // Changes this activity's resources, so strings inflated afterwards resolve in the
                // chosen language.
                updateConfiguration(conf, dm)

            }
        } else {
            // Stores the index whose code equals the device language, for example "de". The locale
            // is not changed here, and if no code matches nothing is stored, so the lookup runs
            // again on the next launch.
            for (i in languagesCode.indices) {
                if (languagesCode[i] == Locale.getDefault().language) {
                    getSharedPreferences(packageName, MODE_PRIVATE)
                        .edit().putInt("language", i).apply()
                }
            }
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passing 0 and 0 turns off the enter transition animation.
        overridePendingTransition(0, 0)

        analytics = FirebaseAnalytics.getInstance(this)
        // This must come after analytics is assigned, because logEvent's safe call skips logging
        // while analytics is null.
        logEvent("main_activity_oncreate")

        // A failing BillingManager construction is only printed, so startup continues and the
        // premium check below reads whatever state BillingManager.premium holds.
        try {
            BillingManager(applicationContext)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (!BillingManager.premium) {
            // Twelve seconds after creation, the click guard is re-armed if it is still blocked.
            Handler(Looper.getMainLooper()).postDelayed({ rearmDrawerClicks() }, 12000L)

            // A new load starts only when preloadInterstitial is 1 and no interstitial is held; isLoading is
            // set before the asynchronous load begins.
            if (AdConfig.preloadInterstitial == 1 &&InterstitialAds.interstitialAd == null) {
                InterstitialAds.isLoading = true
                Log.d("InterstitialADTag", "Ad load called.")

                InterstitialAd.load(
                    this,
                    AdConfig.adUnitId,
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback()
                )
            }
        }
        // Each widget flag defaults to false, so a normal launch clears any flag left over from
        // earlier.
        widgetCreateCalled = intent.getBooleanExtra("widget_create_called", false)
        widgetGallery = intent.getBooleanExtra("widget_gallery", false)
        widgetSketch = intent.getBooleanExtra("widget_sketch", false)
        widgetBlank = intent.getBooleanExtra("widget_blank", false)
        widgetAudio = intent.getBooleanExtra("widget_audio", false)
        widgetChecklist = intent.getBooleanExtra("widget_checklist", false)


        // Removing the extras means later reads of this intent see the defaults and not a widget
        // launch.
        intent.removeExtra("widget_create_called")
        intent.removeExtra("widget_gallery")
        intent.removeExtra("widget_sketch")
        intent.removeExtra("widget_blank")
        intent.removeExtra("widget_audio")
        intent.removeExtra("widget_checklist")

        Log.d("widgetcheck","onCreate: $widgetChecklist")

        // readIntentExtras is false only after onDestroy ran with recreating set, and in that case
        // both ids are reset to "none".
        if (readIntentExtras) {
            alarmId = intent.getIntExtra("alarmId", -1)
            widgetNoteId = intent.getIntExtra("widget_note_id", -1)

        } else {
            alarmId = -1
            widgetNoteId = -1
        }
        // The cast throws if nav_host_fragment does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // Each drawer action receives this activity so it can navigate, log and use the click
        // guard.
        binding.navdraweritem.premiumContainer.onClick(PremiumDrawerAction(this))
        // The purchase restore answers after onResume, so the drawer checks premium again as it opens.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                binding.navdraweritem.premiumContainer.visibility = if (BillingManager.premium) View.GONE else View.VISIBLE
            }
        })
        binding.navdraweritem.trash.onClick(TrashDrawerAction(this))
        binding.navdraweritem.language.onClick(LanguageDrawerAction(this))

        // The switch shows the theme applied above, and DayNightListener handles the toggles.
        binding.navdraweritem.daynightswitch.setIsNight(darkMode)
        binding.navdraweritem.daynightswitch.setListener(
            DayNightListener(
                this
            )
        )

        binding.navdraweritem.settings.onClick(SettingsDrawerAction(this))
        binding.navdraweritem.widgets.onClick(WidgetDrawerAction(this))


        binding.navdraweritem.share.onClick(ShareDrawerAction(this))
        binding.navdraweritem.rateus.onClick(RateUsDrawerAction(this))
        binding.navdraweritem.feedback.onClick(FeedbackDrawerAction(this))
        binding.navdraweritem.privacypolicy.onClick(PrivacyDrawerAction(this))
        binding.navdraweritem.requestnewfeature.onClick(FeatureRequestDrawerAction(this))
    }

    /**
     * Both lock methods do nothing before onCreate has inflated the binding.
     */
    fun unlockDrawer() {
        if (::binding.isInitialized) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    fun lockDrawer() {
        if (::binding.isInitialized) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * Returns false before the binding exists; only the start-edge drawer is checked.
     */
    fun isDrawerOpen(): Boolean {
        return if (::binding.isInitialized) {
            binding.drawerLayout.run {
                isDrawerOpen(Gravity.START)
            }
        } else {
            false
        }

    }

    /**
     * Checks AdConfig.permissions. A denial runs the base handler and then starts another check.
     * The returned value is whatever the handler has written by the time check returns.
     */
    fun requestStoragePermission(): Boolean {
        var permissionGranted = false

        PermissionRequester.check(this, AdConfig.permissions, null, object:PermissionHandler(){
                override fun onDenied(context: Context, permission: ArrayList<String>) {
                    super.onDenied(context, permission)
                    permissionGranted = false
                    requestStoragePermission()
                }

                override fun onGranted() {
                    permissionGranted = true
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        Environment.isExternalStorageManager()
                    }
                }

            })


        return permissionGranted
    }

    /**
     * Asks for the microphone before the note screen records audio. A refusal shows the
     * "Permission Denied" toast; the note screen asks again on the next record tap.
     */
    fun requestAudioPermission(): Boolean {
        var permissionGranted = false
        // Only RECORD_AUDIO is requested, and denial goes to the base PermissionHandler because
        // onDenied is not overridden here.
        PermissionRequester.check(this, arrayOf(android.Manifest.permission.RECORD_AUDIO), null, object : PermissionHandler() {
            override fun onGranted() {
                permissionGranted = true
            }
        })
        return permissionGranted
    }


    override fun onDestroy() {
        super.onDestroy()
        // Example: if recreating is true, readIntentExtras becomes false, so the rebuilt activity
        // does not reopen the alarm or widget note. recreating is then cleared so the next destroy
        // reads extras again.
        readIntentExtras = !recreating
        recreating = false
        alarmId = -1
        widgetNoteId = -1
        resetOnDestroy = true

    }

    /**
     * Runs every time the activity comes back, so a premium state that changed elsewhere hides the
     * drawer's premium row.
     */
    override fun onResume() {
        super.onResume()
        binding.navdraweritem.premiumContainer
            .apply {
                visibility = if (BillingManager.premium) View.GONE else View.VISIBLE
            }
    }


    private fun showExitDialog(context: Context) {
        // The layout is inflated without a parent, and the dialog's setView gives it its
        // container.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.exit_popup, null)

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        // A transparent window background lets the exit_popup layout show its own shape over a
        // full-screen window.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        // show is skipped while the activity is finishing or destroyed, but the window setup and
        // listeners below still run.
        if (!isFinishing && !isDestroyed) {


            dialog.show()
        }

        // The full-screen size and top gravity are applied after show.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setGravity(Gravity.TOP)
        // Tapping the exit text calls dismiss, not cancel, so only the dismiss listener runs and
        // the app stays open.
        dialogView.findViewById<TextView>(R.id.exittext).setOnClickListener {
            dialog.dismiss()
        }
        exitDialogShown = true
        // The dialog closes itself after 2000 ms, again through dismiss; dismissing a dialog that
        // is already closed has no effect.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dialog.dismiss()

            }, 2000
        )


        // Cancelling runs while exitDialogShown is still set, so DialogDismissListener leaves the app.
        dialog.setOnCancelListener {
            DialogDismissListener(this).onDismiss(it)
        }
        dialog.setOnDismissListener {
            // A dialog cancel also ends in dismiss, so this flag is cleared after the cancel
            // listener has used it.
            exitDialogShown = false

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2296 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                }
            }

        }
    }





    /**
     * The action string is both the event name and the single parameter's key and value; for
     * example, "main_activity_oncreate" logs main_activity_oncreate=main_activity_oncreate.
     */
    fun logEvent(action: String) {
        val bundle = android.os.Bundle()
        bundle.putString(action, action)
        analytics?.logEvent(action, bundle)
    }

    // Re-arms the drawer click guard 500 ms after a handled tap.
    fun rearmDrawerClicks() {
        // Nothing is scheduled while the guard is already open; each call made while it is closed
        // posts its own 500 ms reset to true.
        if (!isReady) {
            Handler(Looper.getMainLooper()).postDelayed(
                { isReady = true }, 500)
        }
    }
}
