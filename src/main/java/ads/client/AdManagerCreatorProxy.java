/*
 * Client proxy that asks a remote creator for an ad manager binder. It writes the wrapped object,
 * size options, ad unit id, loader options, a fixed integer and the format, then sends transaction
 * 2 and returns the binder from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.WrappedObject;

public final class AdManagerCreatorProxy extends BinderProxy {
    public AdManagerCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }

    public final IBinder createAdManagerBinder(WrappedObject wrappedObject, AdRequestOptions adRequestOptions, String adUnitId, AdLoaderOptions adLoaderOptions, int format) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        NoteVM.writeStrongInterface(obtainParcel, wrappedObject);
        NoteVM.writeParcelable(obtainParcel, adRequestOptions);
        obtainParcel.writeString(adUnitId);
        NoteVM.writeStrongInterface(obtainParcel, adLoaderOptions);
        // The receiving side reads fields in exactly this order, so inserting or reordering writes
        // breaks the call.
        obtainParcel.writeInt(214106000);
        obtainParcel.writeInt(format);
        // The reply holds only the created binder, read before the reply is recycled.
        Parcel transact = transact(2, obtainParcel);
        IBinder readStrongBinder = transact.readStrongBinder();
        transact.recycle();
        return readStrongBinder;
    }
}
