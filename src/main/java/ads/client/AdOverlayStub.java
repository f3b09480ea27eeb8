/*
 * Base stub for overlay callbacks, plus a factory that turns a raw binder into an
 * AdOverlayCallback.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdOverlayStub extends BinderStub implements AdOverlayCallback {

    protected AdOverlayStub() {
        super(null);
    }

    /**
     * Retrieves an instance of {@link AdOverlayCallback} from the specified binder.
     *
     * @param binder {@link IBinder}
     */
    public static AdOverlayCallback asInterface(final IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // A same-process implementation is returned directly so calls skip parceling; any other
        // binder is wrapped in an AdOverlayProxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        if (queryLocalInterface instanceof AdOverlayCallback) {
            return (AdOverlayCallback) queryLocalInterface;
        }
        return new AdOverlayProxy(binder);
    }
}
