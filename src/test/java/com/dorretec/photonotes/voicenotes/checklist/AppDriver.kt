package com.dorretec.photonotes.voicenotes.checklist

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app as a user would under Robolectric: sets the Play Store as installer (the splash
 * screen's install check stays in force), starts MainActivity through MyApplication, presses the
 * splash screen's Start button, and reads where the navigation went.
 */
object AppDriver {

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun prefs() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun installFromPlayStore() {
        context.packageManager.setInstallerPackageName(context.packageName, "com.android.vending")
    }

    /** Starts MainActivity (with [intent] extras, if any) and waits on the splash screen. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        installFromPlayStore()
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.setup()
        idle(600)
        return controller
    }

    /** Starts the app and presses Start on the splash screen. */
    fun launchPastSplash(intent: Intent? = null): MainActivity {
        val activity = launch(intent).get()
        click(activity, R.id.start)
        idle(1000)
        return activity
    }

    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    fun destination(activity: MainActivity): String =
        activity.resources.getResourceEntryName(nav(activity).currentDestination!!.id)

    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun click(activity: MainActivity, id: Int) {
        val view = activity.findViewById<View>(id) ?: error("no view ${activity.resources.getResourceEntryName(id)} shown")
        view.performClick()
        idle()
    }
}
