/*
 * Client proxy for a remote custom-template ad, implementing IAdRequestSource through three
 * transactions. Transaction 4 returns a string, 9 returns a binder turned into a WrappedObject,
 * and 10 sends a WrappedObject and returns a boolean. Each reply parcel is recycled after its
 * value is read.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.WrappedObject;

public final class CustomTemplateAdProxy extends BinderProxy implements IAdRequestSource {
    public CustomTemplateAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        Parcel transact = transact(4, obtainParcel());
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final WrappedObject getWrappedContext() throws RemoteException {
        Parcel transact = transact(9, obtainParcel());
        WrappedObject objectMethodCheck = WrappedObject.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return objectMethodCheck;
    }

    @Override
    public final boolean initialize(WrappedObject wrappedObject) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        NoteVM.writeStrongInterface(obtainParcel, wrappedObject);
        Parcel transact = transact(10, obtainParcel);
        // The reply int is read as a boolean: 0 means false and any other value means true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }
}
