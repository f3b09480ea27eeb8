/*
 * Drives the notes list widget: each instance gets a clickable heading, a collection adapter
 * served by MyWidgetRemoteViewsService, an empty-state view and a click template into
 * MainActivity. All rebuilding goes through the single shared WidgetUpdater, whether from onUpdate
 * or from the static updateWidget overloads. Calling updateWidget(context) sends an explicit
 * APPWIDGET_UPDATE broadcast to this provider, and onReceive answers it by telling every instance
 * to reload its list. A heading tap comes back as SHOW_POPUP_DIALOG_ACTION and opens MainActivity
 * with the widget_blank extra.
 */
package com.dorretec.photonotes.voicenotes.checklist.widget;

import ads.InterstitialAds;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;

/**
 * Implementation of App Widget functionality.
 */
public final class NotesAppWidget extends AppWidgetProvider {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final WidgetUpdater updater = new WidgetUpdater();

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
        InterstitialAds.requireNonNull(intent);
        String action = intent.getAction();
        if (InterstitialAds.objectsEqual(action, "android.appwidget.action.APPWIDGET_UPDATE")) {
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            InterstitialAds.requireNonNull(context);
            // Collects the ids of all placed instances of this provider and marks their list data
            // stale, which makes the collection factory reload its items.
            instance.notifyAppWidgetViewDataChanged(instance.getAppWidgetIds(new ComponentName(context, NotesAppWidget.class)), R.id.widget_recyclerview);
        }
        if (InterstitialAds.objectsEqual(action, "com.dorretec.photonotes.voicenotes.checklist.widget.SHOW_POPUP_DIALOG_ACTION")) {
            Intent intent2 = new Intent(context, MainActivity.class);
            intent2.putExtra("widget_blank", true);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            InterstitialAds.requireNonNull(context);
            // Starts MainActivity in a new task with the same widget_blank extra that the shortcut
            // widget's blank button sends.
            context.startActivity(intent2);
        }
        // The base handler runs last for every action, so framework broadcasts still reach
        // onUpdate and the other callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        InterstitialAds.requireNonNullParameter(context, "context");
        InterstitialAds.requireNonNullParameter(appWidgetManager, "appWidgetManager");
        InterstitialAds.requireNonNullParameter(appWidgetIds, "appWidgetIds");
        for (int i : appWidgetIds) {
            updater.updateWidget(context, appWidgetManager, i);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Rebuilds one widget instance: heading, list adapter, empty view and item click template.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        updater.updateWidget(context, appWidgetManager, appWidgetId);
    }

    /**
     * Asks every instance of this widget to reload its list.
     */
    public static void updateWidget(Context context) {
        updater.sendUpdate(context);
    }

    public static final class WidgetUpdater {
        public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            InterstitialAds.requireNonNullParameter(context, "context");
            InterstitialAds.requireNonNullParameter(appWidgetManager, "appWidgetManager");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notes_app_widget);

            Intent headingIntent = new Intent(context, NotesAppWidget.class);

            headingIntent.setAction("com.dorretec.photonotes.voicenotes.checklist.widget.SHOW_POPUP_DIALOG_ACTION");
            // The heading broadcasts back to this provider rather than opening an activity
            // directly, so onReceive decides what the tap does.
            remoteViews.setOnClickPendingIntent(R.id.widget_heading, PendingIntent.getBroadcast(context, 0, headingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent intent = new Intent(context, MyWidgetRemoteViewsService.class);
            intent.setData(Uri.withAppendedPath(Uri.parse("1://widget/id/"), String.valueOf(appWidgetId)));
            remoteViews.setRemoteAdapter(R.id.widget_recyclerview, intent);
            // When the adapter reports no items, the list is hidden and widget_emptyview is shown
            // instead.
            remoteViews.setEmptyView(R.id.widget_recyclerview, R.id.widget_emptyview);
            Intent intent2 = new Intent(context, MainActivity.class);
            // List items only supply fill-in intents; these are merged into this template, which
            // opens MainActivity with its parent stack rebuilt.
            PendingIntent pendingIntent = TaskStackBuilder.create(context).addNextIntentWithParentStack(intent2).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Throws if TaskStackBuilder returned no PendingIntent, before the template is set.
            InterstitialAds.requireNonNullMessage(pendingIntent, "create(context)\n        \u2026tent.FLAG_UPDATE_CURRENT)");
            remoteViews.setPendingIntentTemplate(R.id.widget_recyclerview, pendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            // Notifying after the update forces the list to reload even when the adapter intent
            // did not change.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_recyclerview);
        }

        public final void sendUpdate(Context context) {
            InterstitialAds.requireNonNullParameter(context, "context");
            Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
            // Setting the component makes the broadcast explicit, so it reaches only this
            // provider.
            intent.setComponent(new ComponentName(context, NotesAppWidget.class));
            context.sendBroadcast(intent);
        }
    }

}
