/*
 * Serves the collection views of the notes list widget, whose adapter intent targets this service:
 * after null checks on the intent and application context, each request gets a fresh
 * NotesRemoteViewsFactory bound to the application context.
 */
package com.dorretec.photonotes.voicenotes.checklist.widget;

import ads.InterstitialAds;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import widget.NotesRemoteViewsFactory;

public final class MyWidgetRemoteViewsService extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        InterstitialAds.requireNonNullParameter(intent, "intent");
        Context applicationContext = getApplicationContext();
        InterstitialAds.requireNonNullMessage(applicationContext, "this.applicationContext");
        return new NotesRemoteViewsFactory(applicationContext);
    }
}
