package com.dorretec.photonotes.voicenotes.checklist.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

import ads.InterstitialAds;
import app.reminder.ReminderNotifier;

/**
 * Shows a reminder notification when an alarm broadcast arrives. Missing extras fall back to -1
 * for alarmId, false for each day flag, and null for title and phrase.
 */
public final class MyBroadcastReceiver extends BroadcastReceiver {
    
    public ReminderNotifier reminderNotifier;
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // These checks run before the try block, so the catch below does not cover them.
        InterstitialAds.requireNonNullParameter(context, "context");
        InterstitialAds.requireNonNullParameter(intent, "intent");
        try {
            // Get the alarm ID, repeat days, title, and phrase from the intent
            int alarmId = intent.getIntExtra("alarmId", -1);
            
            boolean monday = intent.getBooleanExtra("monday", false);
            boolean tuesday = intent.getBooleanExtra("tuesday", false);
            boolean wednesday = intent.getBooleanExtra("wednesday", false);
            boolean thursday = intent.getBooleanExtra("thursday", false);
            boolean friday = intent.getBooleanExtra("friday", false);
            boolean saturday = intent.getBooleanExtra("saturday", false);
            boolean sunday = intent.getBooleanExtra("sunday", false);
            
            String title = intent.getStringExtra("title");
            String phrase = intent.getStringExtra("phrase");
            
            // title and phrase can be null here if the extras were not sent.
            Log.d("myreceiver", "onReceive: " + alarmId + "  " + title + "  " + phrase);
            
            // Create a new instance of ReminderNotifier
            reminderNotifier = new ReminderNotifier();
            // Get the current day of the week from the calendar instance
            String dayName = "";
            Calendar calendar = Calendar.getInstance();
            // Calendar numbers the days from 1 (Sunday) to 7 (Saturday) in the default time zone.
            // The day is read when the broadcast is received, not when the alarm was set.
            int todayDay = calendar.get(Calendar.DAY_OF_WEEK);
            switch (todayDay) {
                case 1:
                    dayName = "Sunday";
                    break;
                case 2:
                    dayName = "Monday";
                    break;
                case 3:
                    dayName = "Tuesday";
                    break;
                case 4:
                    dayName = "Wednesday";
                    break;
                case 5:
                    dayName = "Thursday";
                    break;
                case 6:
                    dayName = "Friday";
                    break;
                case 7:
                    dayName = "Saturday";
                    break;
            }
            
            // Only the first branch whose flag and day both match runs, so each broadcast gives at
            // most one notification. A reminder with no day flags (a one-time reminder) notifies
            // too; a weekly one stays silent on days that were not chosen.
            if (monday && InterstitialAds.objectsEqual(dayName, "Monday")) {
                // Show notification if today is Monday
                if (reminderNotifier != null) {
                    // reminderNotifier was assigned just above, so the enclosing null check always
                    // passes.
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            } else if (tuesday && InterstitialAds.objectsEqual(dayName, "Tuesday")) {
                // Show notification if today is Tuesday
                if (reminderNotifier != null) {
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            } else if (wednesday && InterstitialAds.objectsEqual(dayName, "Wednesday")) {
                // Show notification if today is Wednesday
                if (reminderNotifier != null) {
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            } else if (thursday && InterstitialAds.objectsEqual(dayName, "Thursday")) {
                // Show notification if today is Thursday
                if (reminderNotifier != null) {
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            } else if (friday && InterstitialAds.objectsEqual(dayName, "Friday")) {
                // Show notification if today is Friday
                if (reminderNotifier != null) {
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            } else if (saturday && InterstitialAds.objectsEqual(dayName, "Saturday")) {
                // Show notification if today is Saturday
                if (reminderNotifier != null) {
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            } else if (sunday && InterstitialAds.objectsEqual(dayName, "Sunday")) {
                // Show notification if today is Sunday
                if (reminderNotifier != null) {
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            } else if (!monday && !tuesday && !wednesday && !thursday && !friday && !saturday && !sunday) {
                // Show notification if no day was chosen
                if (reminderNotifier != null) {
                    // Reached when no day flags were sent at all.
                    Context applicationContext = context.getApplicationContext();
                    InterstitialAds.requireNonNullMessage(applicationContext, "context.applicationContext");
                    reminderNotifier.showNotification(applicationContext, alarmId, title, phrase);
                }
            }
        } catch (Exception error) {
            // Any exception inside the try is logged here, and onReceive returns normally instead
            // of rethrowing.
            error.printStackTrace();
        }
    }
}
