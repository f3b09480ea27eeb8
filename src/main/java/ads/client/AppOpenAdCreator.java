/*
 * Creates an app-open ad manager for AbstractAdLoader through three routes, all sharing one size,
 * ad unit id and options. The first checks the context and returns an empty AdapterResponse. The
 * second asks a remote loader, with the context wrapped in a ValueWrapper. The third uses the
 * factory's local loader.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import wrapper.ValueWrapper;

public final class AppOpenAdCreator extends AbstractAdLoader {
    public final Context context;

    public final AdLoaderFactory factory;
    public final AdRequestOptions adSize;
    public final String adUnitId;
    public final AdLoaderOptions options;

    public AppOpenAdCreator(final AdLoaderFactory factory, final Context context, final AdRequestOptions adSize, final String adUnitId, final AdLoaderOptions options) {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    @Override
    public final Object createInstance() throws RemoteException {
        // The context is checked under the "app_open" label before the empty response is returned.
        AdLoaderFactory.validate(context, "app_open");
        return new AdapterResponse();
    }

    @Override
    public final Object createAd(final IAdLoaderRemote iAdLoaderRemote) throws RemoteException {
        return iAdLoaderRemote.createAppOpenAdManager(new ValueWrapper<>(context), adSize, adUnitId, options);
    }

    @Override
    public final Object createAdManager() throws RemoteException {
        // Passes format 4 to the same call where BannerAdCreator passes 1.
        return factory.adLoader.newAdManager(context, adSize, adUnitId, options, 4);
    }
}
