/*
 * Client-side state for an ad view. It keeps the sizes, listeners and ad unit id set by the app,
 * and pushes each change to remoteAdView when a remote ad manager is attached. A RemoteException
 * is logged and swallowed rather than thrown. Values are stored locally first, so they survive
 * while remoteAdView is null. DelegatingAdListener receives load events for this manager and
 * refreshes loadingState from the remote video controller.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import ads.AdEventListener;
import ads.AdSizeOptions;
import ads.BannerSize;
import ads.VideoControl;
import ads.VideoSettings;
import appevents.AppEventHandler;

public final class AdViewManager {
    @NotOnlyInitialized
    public final ViewGroup container;

    /**
     * These are the last sizes set by the app; getCurrentAdSize falls back to the first entry when
     * the remote size is unavailable.
     */
    public BannerSize[] adSizes;
    public AdEventListener adCallback;

    public AppEventHandler appEventListener;

    /**
     * Stays null until a remote ad manager is attached; every method checks it before making a
     * remote call.
     */
    public AdLoaderInterface remoteAdView;

    public VideoSettings videoOptions;

    /**
     * DelegatingAdListener attaches the remote video controller here after each load success or
     * failure.
     */
    public final VideoControl loadingState;
    public final ComponentRegistry lifecycleTracker;
    public final DelegatingAdListener delegatingListener;
    public final ViewModelMapModule defaultAdSize;
    /**
     * Cached once it has been read from the remote side; see getAdUnitId.
     */
    public String adUnitId;
    public AdCallback adListener;
    public AdSizeOptions adSizeOptions;
    public boolean manualImpressions;

    /**
     * Passed to createRemoteAdSize, where value 1 marks the request size as flexible; it starts at
     * 0.
     */
    public int adSizeMode;

    public AdViewManager(final ViewGroup container) {
        final ViewModelMapModule defaultSize = ViewModelMapModule.DEFAULT;
        lifecycleTracker = new ComponentRegistry();
        loadingState = new VideoControl();
        delegatingListener = new DelegatingAdListener(this);
        this.container = container;
        defaultAdSize = defaultSize;
        remoteAdView = null;

        new AtomicBoolean(false);

        adSizeMode = 0;
    }

    public final String getAdUnitId() {
        // The remote side is asked only while no id is cached. A null remote or a failed call
        // returns null, and the next call tries again.
        if (adUnitId == null) {
            final AdLoaderInterface remoteAdView = this.remoteAdView;
            if (remoteAdView != null) {
                try {
                    adUnitId = remoteAdView.getAdUnitId();
                }
                catch (final RemoteException cause) {
                    AdLog.error("#007 Could not call remote method.", cause);
                }
            }
        }
        return adUnitId;
    }

    public static AdRequestOptions createRemoteAdSize(final Context context, final BannerSize[] sizes, final int mode) {
        // Any FLUID entry wins over all other sizes and over the mode: a fixed size plus FLUID
        // with mode 1 yields createFluid(), not a flexible multi-size request.
        for (int length = sizes.length, i = 0; i < length; ++i) {
            if (sizes[i].equals(BannerSize.FLUID)) {
                return AdRequestOptions.createFluid();
            }
        }
        final AdRequestOptions adSize = new AdRequestOptions(context, sizes);
        // Only mode 1 sets flexible; mode 0 or any other value leaves it false.
        adSize.flexible = (mode == 1);
        return adSize;
    }

    public final void setAdSizes(final BannerSize... sizes) {
        adSizes = sizes;
        try {
            final AdLoaderInterface remoteAdView = this.remoteAdView;
            if (remoteAdView != null) {
                // The new sizes go out with the current adSizeMode, so adSizeMode must be changed
                // before this call to take effect.
                remoteAdView.setAdSize(createRemoteAdSize(container.getContext(), adSizes, adSizeMode));
            }
        }
        catch (final RemoteException cause) {
            AdLog.error("#007 Could not call remote method.", cause);
        }
        // Runs even when the remote call fails or no remote exists, so the container re-measures
        // against the new sizes.
        container.requestLayout();
    }

    public final void setAdListener(final AdCallback listener) {
        try {
            adListener = listener;
            final AdLoaderInterface remoteAdView = this.remoteAdView;
            if (remoteAdView != null) {
                // A null listener goes through as null to clear the remote registration instead of
                // being wrapped.
                remoteAdView.setNativeAdListener(listener != null ? new NativeAdListenerAdapter(listener) : null);
            }
        }
        catch (final RemoteException cause) {
            AdLog.error("#007 Could not call remote method.", cause);
        }
    }

    public final void setAppEventListener(final AppEventHandler appEventListener) {
        try {
            this.appEventListener = appEventListener;
            final AdLoaderInterface remoteAdView = this.remoteAdView;
            RemotePaidEventListener paidEventListener = null;
            if (remoteAdView != null) {
                if (appEventListener != null) {
                    paidEventListener = new PaidEventListenerAdapter(appEventListener);
                }
                // Called with null when appEventListener is null, which clears any earlier
                // registration.
                remoteAdView.setOnPaidEventListener(paidEventListener);
            }
        }
        catch (final RemoteException cause) {
            AdLog.error("#007 Could not call remote method.", cause);
        }
    }

    public final BannerSize getCurrentAdSize() {
        try {
            final AdLoaderInterface remoteAdView = this.remoteAdView;
            if (remoteAdView != null) {
                // When present, the remote size takes precedence over the locally stored sizes.
                final AdRequestOptions adSize = remoteAdView.getAdSizeInfo();
                if (adSize != null) {
                    return new BannerSize(adSize.width, adSize.height, adSize.label);
                }
            }
        }
        catch (final RemoteException cause) {
            AdLog.error("#007 Could not call remote method.", cause);
        }
        // Reached when there is no remote, the remote call fails, or it returns null.
        if (adSizes != null) {
            return adSizes[0];
        }
        return null;
    }
}
