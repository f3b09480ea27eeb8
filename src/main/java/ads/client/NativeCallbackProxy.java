/*
 * Binder proxy that forwards an error parcel to a remote native callback through onRewarded.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeCallbackProxy extends BinderProxy implements RewardedCallbackInterface {
    public NativeCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 0);
    }

    @Override
    public final void onRewarded(AdErrorParcel error) throws RemoteException {
        Parcel data = obtainData();
        // Sent as transaction code 3, whereas the interstitial proxy uses 4.
        NoteVM.writeParcelable(data, error);
        transactData(3, data);
    }
}
