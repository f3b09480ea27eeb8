/*
 * Handles the drawer switch in a fixed order: log the change, save the mode, set the static flags,
 * then recreate the activity. Both static fields are set before recreate(), so the new activity
 * instance can read them when it is created. apply() updates the in-memory preferences at once and
 * writes to disk later.
 */
package app.theme

import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.mahfa.dnswitch.DayNightSwitchListener

/**
 * The drawer's day/night switch: stores the chosen mode ("darkmode") and recreates the activity,
 * whose onCreate applies the matching theme. The recreation is marked so the new instance ignores
 * the intent's alarm and widget-note extras.
 */
class DayNightListener(private val activity: MainActivity) : DayNightSwitchListener {
    override fun onSwitch(isNight: Boolean) {
        activity.logEvent(if (isNight) "main_activity_darkmode_on" else "main_activity_darkmode_off")
        activity.getSharedPreferences(activity.packageName, android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("darkmode", isNight).apply()
        MainActivity.darkMode = isNight
        MainActivity.recreating = true
        activity.recreate()
    }
}
