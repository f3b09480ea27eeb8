/*
 * Binder interface that returns a binder for a given wrapped object.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import wrapper.WrappedObject;

public interface IBinderProvider extends IInterface {
    IBinder getBinder(WrappedObject wrappedObject);
}
