/*
 * Client-side binder proxy for the app event listener interface that declares no calls of its own.
 */
package ads.client;

import android.os.IBinder;

public final class AppEventListenerProxy extends BinderProxy implements IAppEventListener {
    public AppEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }
}
