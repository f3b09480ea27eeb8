/*
 * Provides a shortcut widget whose five buttons each broadcast a distinct action string back to
 * this same provider. onUpdate wires those buttons on every widget instance, and onReceive turns
 * each recognized action into a launch of MainActivity in a new task, carrying one boolean extra
 * that names the chosen shortcut. A missing or unrecognized action starts nothing, and every
 * broadcast is then passed to the base provider, which is how framework update broadcasts reach
 * onUpdate. The enable and disable callbacks only check their argument for null.
 */
package com.dorretec.photonotes.voicenotes.checklist.widget;

import ads.InterstitialAds;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;

/**
 * Implementation of App Widget functionality.
 */
public final class NoteShortcutAppWidget extends AppWidgetProvider {
    @Override
    public final void onDisabled(Context context) {
        InterstitialAds.requireNonNullParameter(context, "context");
    }

    @Override
    public final void onEnabled(Context context) {
        InterstitialAds.requireNonNullParameter(context, "context");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Logs a fixed debug message on every broadcast this provider receives, framework widget
        // broadcasts included.
        Log.d("widgetcheck", "sd    sadadsada: resssccceasdasdasd");
        InterstitialAds.requireNonNull(intent);
        String action = intent.getAction();
        // A broadcast without an action skips the switch and goes straight to the base handler
        // below.
        if (action != null) {
            switch (action) {
                // Each case pairs an action set in onUpdate with the extra MainActivity reads; for
                // example a gallery tap arrives with the gallery action and launches MainActivity
                // with widget_gallery set to true.
                case "com.dorretec.photonotes.voicenotes.checklist.widget.gallery":
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.putExtra("widget_gallery", true);
                    // FLAG_ACTIVITY_NEW_TASK is needed because a broadcast receiver's context is
                    // not an activity.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context != null) {
                        context.startActivity(intent1);
                    }
                    break;
                case "com.dorretec.photonotes.voicenotes.checklist.widget.sketch":
                    Intent intent2 = new Intent(context, MainActivity.class);
                    intent2.putExtra("widget_sketch", true);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context != null) {
                        context.startActivity(intent2);
                    }
                    break;
                case "com.dorretec.photonotes.voicenotes.checklist.widget.checkList":
                    Intent intent3 = new Intent(context, MainActivity.class);
                    intent3.putExtra("widget_checklist", true);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the checklist case writes an extra debug log before launching.
                    Log.d("widgetcheck", "sd    sadadsada: sada");
                    if (context != null) {
                        context.startActivity(intent3);
                    }
                    break;
                case "com.dorretec.photonotes.voicenotes.checklist.widget.blank":
                    Intent intent4 = new Intent(context, MainActivity.class);
                    intent4.putExtra("widget_blank", true);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context != null) {
                        context.startActivity(intent4);
                    }
                    break;
                case "com.dorretec.photonotes.voicenotes.checklist.widget.audio":
                    Intent intent5 = new Intent(context, MainActivity.class);
                    intent5.putExtra("widget_audio", true);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context != null) {
                        context.startActivity(intent5);
                    }
                    break;
                default:
                    break;
            }
        }


        // Runs after the switch for every action, so framework widget broadcasts such as updates
        // are still dispatched to onUpdate.
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        InterstitialAds.requireNonNullParameter(context, "context");
        InterstitialAds.requireNonNullParameter(appWidgetManager, "appWidgetManager");
        InterstitialAds.requireNonNullParameter(appWidgetIds, "appWidgetIds");
        // An empty id array leaves every widget untouched; otherwise each instance gets its own
        // freshly built views.
        for (int i : appWidgetIds) {
            // Construct the RemoteViews object
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.note_shoutcut_app_widget);


            // Set up pending intents for each widget item

            Intent intent1 = new Intent(context, NoteShortcutAppWidget.class);
            // All five intents target this provider explicitly and differ only by action, which is
            // enough for the system to keep them as separate PendingIntents even though four share
            // request code 0.
            intent1.setAction("com.dorretec.photonotes.voicenotes.checklist.widget.gallery");
            // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of keeping
            // the old one, and FLAG_IMMUTABLE stops the widget host from altering the broadcast;
            // newer Android versions require a mutability flag here.
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_gallery, pendingIntent1);

            Intent intent2 = new Intent(context, NoteShortcutAppWidget.class);
            intent2.setAction("com.dorretec.photonotes.voicenotes.checklist.widget.sketch");
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_sketch, pendingIntent2);


            Intent intent4 = new Intent(context, NoteShortcutAppWidget.class);
            intent4.setAction("com.dorretec.photonotes.voicenotes.checklist.widget.blank");
            PendingIntent pendingIntent4 = PendingIntent.getBroadcast(context, 0, intent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_blank, pendingIntent4);


            Intent intent6 = new Intent(context, NoteShortcutAppWidget.class);
            intent6.setAction("com.dorretec.photonotes.voicenotes.checklist.widget.audio");
            PendingIntent pendingIntent6 = PendingIntent.getBroadcast(context, 0, intent6, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.widget_audio, pendingIntent6);


            Intent intent7 = new Intent(context, NoteShortcutAppWidget.class);
            intent7.setAction("com.dorretec.photonotes.voicenotes.checklist.widget.checkList");
            // The checklist button uses request code 102 while the others use 0; either way its
            // distinct action keeps its PendingIntent separate.
            PendingIntent pendingIntent7 = PendingIntent.getBroadcast(context, 102, intent7, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The same five intents are rebuilt for every id, so a tap on a given button sends the
            // same broadcast from any instance.
            views.setOnClickPendingIntent(R.id.widget_checklist, pendingIntent7);
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(i, views);
        }
    }
}
