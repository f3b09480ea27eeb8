/*
 * Binder interface that builds an overlay binder from a wrapped application context, intent and
 * bundle.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface OverlayBinderInterface extends IInterface {
    IBinder createOverlayBinder(WrappedObject appContext, WrappedObject intent, WrappedObject bundle) throws RemoteException;
}
