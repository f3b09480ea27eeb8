/*
 * Creates a banner ad manager for AbstractAdLoader through three routes, all sharing one size, ad
 * unit id and options. The first checks the context and returns an empty AdapterResponse. The
 * second asks a remote loader, with the context wrapped in a ValueWrapper. The third uses the
 * factory's local loader.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ValueWrapper;

public final class BannerAdCreator extends AbstractAdLoader
    {
    public final Context context;

    public final AdLoaderFactory factory;
    public final AdRequestOptions adSize;
    public final String adUnitId;
    public final AdLoaderOptions options;

    public BannerAdCreator(final AdLoaderFactory factory, final Context context, final AdRequestOptions adSize, final String adUnitId, final AdLoaderOptions options) {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    @Override
    public final Object createAdManager() throws RemoteException {
        // Passes format 1 to the same call where AppOpenAdCreator passes 4.
        return factory.adLoader.newAdManager(context, adSize, adUnitId, options, 1);
    }

    @Override
    public final Object createInstance() throws RemoteException {
        // The context is checked under the "banner" label before the empty response is returned.
        AdLoaderFactory.validate(context, "banner");
        return new AdapterResponse();
    }

    @Override
    public final Object createAd(final IAdLoaderRemote iAdLoaderRemote) throws RemoteException {
        return iAdLoaderRemote.createBannerAdManager(new ValueWrapper<>(context), adSize, adUnitId, options);
    }
}
