/*
 * Binder proxy that sends an interstitial bidding result to a remote callback.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InterstitialCallbackProxy extends BinderProxy implements IRtbInterstitialCallback {
    public InterstitialCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback", 0);
    }

    @Override
    public final void onRtbResult(AdErrorParcel error) throws RemoteException {
        Parcel data = obtainData();
        // The error parcel is written into the request parcel, which is sent as transaction code
        // 4; the remote stub dispatches on that code.
        NoteVM.writeParcelable(data, error);
        transactData(4, data);
    }
}
