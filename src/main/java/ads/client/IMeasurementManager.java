/*
 * Binder interface that starts measurement from a wrapped context and a measurement service
 * callback.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface IMeasurementManager extends IInterface {
    void initialize(WrappedObject wrappedObject, MeasurementServiceInterface measurementServiceInterface) throws RemoteException;
}
