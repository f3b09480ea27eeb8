/*
 * Binder-facing interface whose methods each take a wrapped object first and return a remote
 * interface. Each method either builds a loader for one ad format from an ad unit id or fetches
 * settings, an overlay or ad info.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoaderService extends IInterface {
    AdOverlayCallback getAdSettings(wrapper.WrappedObject wrappedObject);

    /**
     * Banner creation is the only loader call without an extras argument.
     */
    AdLoaderInterface createBannerAd(wrapper.WrappedObject wrappedObject, AdRequestOptions options, String adUnitId);

    AdLoaderInterface createInterstitialAd(wrapper.WrappedObject wrappedObject, AdRequestOptions options, String adUnitId, AdRequestExtras adRequestExtras);

    NativeAdInterface createNativeAd(wrapper.WrappedObject wrappedObject, String adUnitId, AdRequestExtras adRequestExtras);

    AdOverlayInterface getAdOverlay(wrapper.WrappedObject first, wrapper.WrappedObject second);

    AdLoaderInterface createRewardedAd(wrapper.WrappedObject wrappedObject, AdRequestOptions options, String adUnitId, AdRequestExtras adRequestExtras);

    AdLoaderInterface createAppOpenAd(wrapper.WrappedObject wrappedObject, AdRequestOptions options, String adUnitId, AdRequestExtras adRequestExtras);

    AdInfoInterface getAdInfo(wrapper.WrappedObject wrappedObject, AdRequestExtras adRequestExtras);
}
