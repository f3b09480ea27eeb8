/*
 * Client-side proxy that writes a requestUpdateInfo call into a Parcel and sends it through the
 * remote binder as transaction code 2.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import ads.client.ProxyBase;

public final class AppUpdateServiceProxy extends ProxyBase implements AppUpdateService {
    public AppUpdateServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService", 1);
    }

    public final void requestUpdateInfo(String packageName, Bundle extras, UpdateCallback callback) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(packageName);
        int i = ParcelUtils.defaultFlags;
        // The 1 marks the Bundle as present, which is the marker ParcelUtils.readParcelable
        // checks. extras must be non-null because writeToParcel is called on it directly.
        obtainParcel.writeInt(1);
        extras.writeToParcel(obtainParcel, 0);
        // The callback is cast to IBinder, so it must be a binder object itself.
        obtainParcel.writeStrongBinder((IBinder) callback);
        transact(2, obtainParcel);
    }
}
