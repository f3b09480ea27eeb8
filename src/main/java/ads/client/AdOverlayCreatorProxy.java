/*
 * Client proxy that asks a remote overlay creator for a binder. The wrapped object is written as a
 * strong interface and transaction 1 is sent. The returned binder is read before the reply parcel
 * is recycled.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.WrappedObject;

public final class AdOverlayCreatorProxy extends BinderProxy implements IBinderProvider
    {
        public AdOverlayCreatorProxy(IBinder iBinder)
            {
            super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 0);
        }

        @Override
        public final IBinder getBinder(WrappedObject wrappedObject) throws RemoteException
            {
            Parcel parcelObtainParcel = obtainParcel();
            NoteVM.writeStrongInterface(parcelObtainParcel, wrappedObject);
            Parcel parcelTransact = transact(1, parcelObtainParcel);
            IBinder strongBinder = parcelTransact.readStrongBinder();
            parcelTransact.recycle();
            return strongBinder;
        }
    }
