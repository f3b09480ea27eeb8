/*
 * Provides two executors: one background thread that runs submitted tasks one after another in
 * submission order, and an executor that hands work to the UI thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.InterstitialAds;

public final class AppExecutors {
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;

    public AppExecutors() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        InterstitialAds.requireNonNullMessage(executorService, "newSingleThreadExecutor()");
        ExecutorService executor = Executors.newFixedThreadPool(3);
        InterstitialAds.requireNonNullMessage(executor, "newFixedThreadPool(3)");
        Executor mainThreadExecutor = new MainThreadExecutor();
        // Every task given to backgroundExecutor shares the one worker thread, so a long task
        // delays every later one.
        backgroundExecutor = executorService;
        mainExecutor = mainThreadExecutor;
    }

    /**
     * Posts each command to a Handler bound to the main Looper, so tasks run later on the UI
     * thread in post order, never inline on the calling thread.
     */
    public static final class MainThreadExecutor implements Executor {
        public final Handler handler;

        public MainThreadExecutor() {
            handler = new Handler(Looper.getMainLooper());
        }

        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            InterstitialAds.requireNonNullParameter(runnable, "command");
            handler.post(runnable);
        }
    }
}
