/*
 * Gives an AbstractAdLoader the remote, local and fallback ways to build a search ad from one
 * context, options set and ad unit id. The remote path requests a banner ad.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public final class SearchAdCreator extends AbstractAdLoader {
    public final AdLoaderFactory loaderFactory;
    public final Context context;
    public final AdRequestOptions options;
    public final String adUnitId;

    @Override
    public final Object createRemote(IAdLoaderRemote remote) throws RemoteException {
        Context context = this.context;
        return remote.createBannerAd(new ObjectWrapper<>(context), options, adUnitId);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        // No listener is passed here, and createAdManager receives 3, whereas the interstitial
        // creator passes 2.
        return loaderFactory.creator.createAdManager(context, options, adUnitId, null, 3);
    }

    public SearchAdCreator(AdLoaderFactory loaderFactory, Context context, AdRequestOptions options, String adUnitId) {
        super();
        this.loaderFactory = loaderFactory;
        this.context = context;
        this.options = options;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object createFallback() {
        // Checks the search format against the context before returning a new AdapterResponse.
        AdLoaderFactory.checkFormat(context, "search");
        return new AdapterResponse();
    }
}
