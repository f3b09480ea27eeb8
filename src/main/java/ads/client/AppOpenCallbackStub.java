/*
 * Receives app-open full-screen events over binder and forwards them to the FullScreenCallback
 * held by AppOpenCallbackStubImpl. onTransact maps each transaction code to one callback. A null
 * callback drops the event, but the call is still acknowledged.
 */
package ads.client;

import android.os.Parcel;

import ads.FullScreenCallback;

public abstract class AppOpenCallbackStub extends BinderStub implements AppOpenCallbackInterface {
    public AppOpenCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                // Code 3 carries a BannerResponse, converted with toError before it reaches
                // onAdFailedToShow.
                if (code == 3) {
                    final BannerResponse response = NoteVM.readParcelable(data, BannerResponse.CREATOR);
                    final FullScreenCallback callback = ((AppOpenCallbackStubImpl) AppOpenCallbackStub.this).callback;
                    if (callback != null) {
                        callback.onAdFailedToShow(response.toError());
                    }
                } else {
                    if (code == 4) {
                        final FullScreenCallback callback2 = ((AppOpenCallbackStubImpl) AppOpenCallbackStub.this).callback;
                        if (callback2 != null) {
                            callback2.onAdImpression();
                        }
                    } else if (code != 5) {
                        return false;
                    }
                }
            } else {
                // Code 2 maps to onAdDismissed.
                final FullScreenCallback callback3 = ((AppOpenCallbackStubImpl) AppOpenCallbackStub.this).callback;
                if (callback3 != null) {
                    callback3.onAdDismissed();
                }
            }
        } else {
            // Code 1 maps to onAdShown.
            final FullScreenCallback callback4 = ((AppOpenCallbackStubImpl) AppOpenCallbackStub.this).callback;
            if (callback4 != null) {
                callback4.onAdShown();
            }
        }
        reply.writeNoException();
        return true;
    }
}
