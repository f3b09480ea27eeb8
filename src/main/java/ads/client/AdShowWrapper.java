/*
 * Wraps an interstitial ad whose loader handle is created at construction, then routes showing,
 * full-screen callbacks and immersive mode through that handle. The constructor builds an
 * InterstitialAdCreator from the shared loader factory, fresh request options, the ad unit id and
 * the result registry, and calls load(context, false) on it. Every later call goes to the
 * resulting handle. Each method skips its remote call when the handle is null, and logs a
 * RemoteException rather than rethrowing it.
 */
package ads.client;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import java.util.Objects;

import callbacks.FullScreenContentCallback;
import interstitial.InterstitialAdBase;
import wrapper.ObjectWrapper;

public final class AdShowWrapper<AdT> extends InterstitialAdBase {
    public final ViewModelMapModule appOpenCallback;
    public final Context context;
    /**
     * Passed to the creator as its listener, so the created ad reports back through this registry.
     */
    public final ComponentRegistry resultHolder = new ComponentRegistry();
    public final AdLoaderInterface adHandle;

    public AdShowWrapper(Context context, String adUnitId) {
        this.context = context;
        this.appOpenCallback = ViewModelMapModule.instance;
        AdLoaderFactory loaderFactory = AdClientComponents.instance.loaderFactory;
        AdRequestOptions adRequestOptions = new AdRequestOptions();
        Objects.requireNonNull(loaderFactory);
        // The load result is cast to AdLoaderInterface and may be null, which is why the show and
        // setter methods check it first.
        this.adHandle = (AdLoaderInterface) new InterstitialAdCreator(loaderFactory, context, adRequestOptions, adUnitId, this.resultHolder).load(context, false);
    }

    @Override
    public final void showAd(Activity activity) {
        // A null activity only triggers a warning: the null is still wrapped and passed to
        // bindAdView, and the warning says the load-time context is used instead.
        if (activity == null) {
            AdLog.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }
        try {
            AdLoaderInterface adLoaderInterface = this.adHandle;
            if (adLoaderInterface != null) {
                adLoaderInterface.bindAdView(new ObjectWrapper<>(activity));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        try {
            AdLoaderInterface adLoaderInterface = this.adHandle;
            if (adLoaderInterface != null) {
                // The caller's callback is wrapped in FullScreenCallbackWrapper before being
                // handed to the remote handle.
                adLoaderInterface.setAdMetadataListener(new FullScreenCallbackWrapper(callback));
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
        try {
            AdLoaderInterface adLoaderInterface = this.adHandle;
            if (adLoaderInterface != null) {
                adLoaderInterface.setImmersiveMode(enabled);
            }
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
