/*
 * Keeps one BroadcastReceiver registered on the application context while either the registered
 * flag is set or the receivers set is non-empty, and unregisters it once neither holds. Subclasses
 * handle intents in onReceive, while notifyListeners calls onEvent on each ReceiverListener in the
 * set.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;

import events.EventSource;

public abstract class BroadcastRegistration {
    
    public final HashSet receivers = new HashSet();
    public final IntentFilter intentFilter;
    public final Context context;
    public final EventSource source;
    public BroadcastReceiverImpl receiver = null;
    public volatile boolean registered = false;
    
    public BroadcastRegistration(EventSource source, IntentFilter intentFilter, Context context) {
        this.source = source;
        this.intentFilter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }

        this.context = applicationContext;
    }

    public abstract void onReceive(Context context, Intent intent);

    /**
     * The null checks on receiver make a repeated call with unchanged state do nothing, so it does
     * not register twice or unregister an absent receiver.
     */
    public final void updateRegistration() {
        if ((this.registered || !receivers.isEmpty()) && this.receiver == null) {
            this.receiver = new BroadcastReceiverImpl(this);
            this.context.registerReceiver(this.receiver, this.intentFilter);

        }

        if (!this.registered && receivers.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }

    }

    public final synchronized void notifyListeners(Object event) {

        // Iterates over a snapshot, so a listener may change receivers from onEvent without a
        // ConcurrentModificationException.
        Iterator iterator = (new HashSet(this.receivers)).iterator();

        while (iterator.hasNext()) {
            ReceiverListener listener = (ReceiverListener) iterator.next();
            listener.onEvent();
        }

    }
}
