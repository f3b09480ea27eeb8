/*
 * Binder interface that supplies an ad unit id and a wrapped context, and accepts a wrapped object
 * to initialize with.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface IAdRequestSource extends IInterface {
    String getAdUnitId() throws RemoteException;

    WrappedObject getWrappedContext() throws RemoteException;

    boolean initialize(WrappedObject wrappedObject) throws RemoteException;
}
