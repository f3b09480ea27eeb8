/*
 * Client proxy that initializes a remote measurement manager: initialize writes the wrapped object
 * and then the service interface as strong binders, and sends transaction 2 without reading a
 * reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.WrappedObject;

public final class MeasurementManagerProxy extends BinderProxy implements IMeasurementManager {
    public MeasurementManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.measurement.IMeasurementManager", 0);
    }

    @Override
    public final void initialize(WrappedObject wrappedObject, MeasurementServiceInterface measurementServiceInterface) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        NoteVM.writeStrongInterface(obtainParcel, wrappedObject);
        NoteVM.writeStrongInterface(obtainParcel, measurementServiceInterface);
        transactNoReply(2, obtainParcel);
    }
}
