/*
 * Binder interface to a remote ad manager. Through it the client binds the hosting view, sets
 * size, video options and listeners, drives the pause, resume and destroy lifecycle, and loads ads
 * from a request. Every method can throw RemoteException because each call crosses a process
 * boundary.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface AdLoaderInterface extends IInterface {
    void bindAdView(final WrappedObject adView) throws RemoteException;

    WrappedObject getAdViewWrapper() throws RemoteException;

    void setManualImpressionsEnabled(final boolean manualImpressions) throws RemoteException;

    RemoteVideoController getVideoController() throws RemoteException;

    void setVideoOptions(final VideoOptionsInfo videoOptions) throws RemoteException;

    /**
     * Pairs with setAdSize; AdViewManager builds a BannerSize from the returned width, height and
     * label, and falls back to its own sizes when this returns null.
     */
    AdRequestOptions getAdSizeInfo() throws RemoteException;

    void setAdSize(final AdRequestOptions adSize) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void destroy() throws RemoteException;

    /**
     * Returns a boolean for a request; loadAd takes the same request type plus the manager
     * callback that hears the outcome.
     */
    boolean canLoadAd(final AdRequestInfo adRequestInfo) throws RemoteException;

    void loadAd(final AdRequestInfo adRequestInfo, final RemoteAdManagerCallback adManagerCallback) throws RemoteException;

    String getAdUnitId() throws RemoteException;

    void setAdListener(final RemoteAdListener adListener) throws RemoteException;

    void setAdClickListener(final RemoteAdClickListener adClickListener) throws RemoteException;

    void setAdMetadataListener(final RemoteAdMetadataListener adMetadataListener) throws RemoteException;

    void setImmersiveMode(final boolean immersiveModeEnabled) throws RemoteException;

    void setRewardedAdListener(final RemoteRewardedAdListener rewardedAdListener) throws RemoteException;

    /**
     * AdViewManager passes null here to clear a listener it set before.
     */
    void setNativeAdListener(final RemoteNativeAdListener nativeAdListener) throws RemoteException;

    void setOnAdInspectorListener(final RemoteAdInspectorListener onAdInspectorListener) throws RemoteException;

    void setOnPaidEventListener(final RemotePaidEventListener onPaidEventListener) throws RemoteException;

    AdInfo getAdInfo() throws RemoteException;
}
