/*
 * Client proxy for the banner callback: onBannerResponse writes the response as a parcelable and
 * sends transaction 3 without reading any reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BannerCallbackProxy extends BinderProxy implements BannerCallbackInterface {
    public BannerCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }

    @Override
    public final void onBannerResponse(BannerResponse bannerResponse) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        NoteVM.writeParcelable(obtainParcel, bannerResponse);
        transactNoReply(3, obtainParcel);
    }
}
