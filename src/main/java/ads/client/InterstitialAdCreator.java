/*
 * Supplies the three ways an AbstractAdLoader can build an interstitial ad: through a remote
 * loader, through the local factory's creator, or as a fallback after a format check. Every path
 * uses the same context, request options, ad unit id and listener given at construction.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public final class InterstitialAdCreator extends AbstractAdLoader {
    public final AdLoaderFactory loaderFactory;
    public final Context context;
    public final AdRequestOptions options;
    public final String adUnitId;
    public final IAdapterCreator listener;

    @Override
    public final Object createRemote(IAdLoaderRemote remote) throws RemoteException {
        Context context = this.context;
        return remote.createInterstitialAd(new ObjectWrapper<>(context), options, adUnitId, listener);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // createAdManager receives the listener and the value 2 here, whereas SearchAdCreator
        // passes no listener and 3.
        return loaderFactory.creator.createAdManager(context, options, adUnitId, listener, 2);
    }

    public InterstitialAdCreator(AdLoaderFactory loaderFactory, Context context, AdRequestOptions options, String adUnitId, IAdapterCreator listener) {
        super();
        this.loaderFactory = loaderFactory;
        this.context = context;
        this.options = options;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final Object createFallback() {
        // Checks the interstitial format against the context before returning a new
        // AdapterResponse.
        AdLoaderFactory.checkFormat(context, "interstitial");
        return new AdapterResponse();
    }
}
