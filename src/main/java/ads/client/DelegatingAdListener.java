/*
 * Sits between the remote ad callbacks and an app-supplied AdEventListener for one AdViewManager.
 * Each event is forwarded to delegate while holding lock, and a null delegate drops the event. On
 * load success or failure it first fetches the video controller from the manager's remoteAdView
 * and attaches it to loadingState. The controller is therefore current before the delegate hears
 * the result.
 */
package ads.client;

import android.os.RemoteException;

import ads.AdEventListener;
import ads.LoadError;
import ads.VideoControl;

public final class DelegatingAdListener extends AdEventListener {

    /**
     * Guards reads of delegate, and every forward runs while holding it, so forwarded events never
     * overlap one another.
     */
    public final Object lock;
    /**
     * May be null; every callback checks it before forwarding.
     */
    public AdEventListener delegate;
    public final AdViewManager manager;

    public DelegatingAdListener(final AdViewManager manager) {
        lock = new Object();
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
        synchronized (lock) {
            final AdEventListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (lock) {
            final AdEventListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(final LoadError event) {
        // The video controller is refreshed even on failure, so one from an earlier load is
        // replaced, with null when no remote exists.
        final AdViewManager manager = this.manager;
        final VideoControl loadingState = manager.loadingState;
        RemoteVideoController videoController;
        try {
            final AdLoaderInterface remoteAdView = manager.remoteAdView;
            if (remoteAdView != null) {
                videoController = remoteAdView.getVideoController();
            } else {
                videoController = null;
            }
        } catch (final RemoteException cause) {
            // A failed remote call attaches null rather than aborting the event, so the delegate
            // is still notified.
            AdLog.error("#007 Could not call remote method.", cause);
            videoController = null;
        }
        // Runs before the lock is taken, so a slow remote call never holds up other forwarded
        // events.
        loadingState.attach(videoController);
        synchronized (lock) {
            final AdEventListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdFailedToLoad(event);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (lock) {
            final AdEventListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        // Same refresh as onAdFailedToLoad, done before onAdLoaded reaches the delegate.
        final AdViewManager manager = this.manager;
        final VideoControl loadingState = manager.loadingState;
        RemoteVideoController videoController;
        try {
            final AdLoaderInterface remoteAdView = manager.remoteAdView;
            if (remoteAdView != null) {
                videoController = remoteAdView.getVideoController();
            } else {
                videoController = null;
            }
        } catch (final RemoteException cause) {
            AdLog.error("#007 Could not call remote method.", cause);
            videoController = null;
        }
        loadingState.attach(videoController);
        synchronized (lock) {
            final AdEventListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (lock) {
            final AdEventListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdOpened();
            }
        }
    }
}
