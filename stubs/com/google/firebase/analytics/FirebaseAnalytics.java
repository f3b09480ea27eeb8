// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
// served here: getInstance(Context) and logEvent(String, Bundle), recording each event in memory
// (in order) where a test can read it. Nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static FirebaseAnalytics instance;

    /** Every event logged since the process started (or since {@link #clearEvents()}). */
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only adds the event, with a copy of its parameters, to EVENTS in memory; the real
        // FirebaseAnalytics sends logged events to Firebase instead.
        EVENTS.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    /** The events logged so far, oldest first (a copy). */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** The names of the events logged so far, oldest first. */
    public static List<String> getEventNames() {
        List<String> names = new ArrayList<>();
        for (Event event : getEvents()) {
            names.add(event.name);
        }
        return names;
    }

    public static void clearEvents() {
        EVENTS.clear();
    }
}
