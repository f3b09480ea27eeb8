/*
 * Wraps a click action so that clicks arriving less than intervalMillis after the last accepted
 * one are dropped.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;

import ads.InterstitialAds;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0<Unit> action;
    public final long intervalMillis;
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, Function0<Unit> function) {
        this.intervalMillis = intervalMillis;
        this.action = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InterstitialAds.requireNonNullParameter(view, "v");
        // elapsedRealtime is monotonic, so clock changes cannot block clicks. Example: interval
        // 1000, last accepted at 5000, a click at 5600 gives 600 < 1000 and is ignored.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.action.invoke();
        // The time is recorded after the action runs, so a slow action pushes the window's start
        // later.
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
