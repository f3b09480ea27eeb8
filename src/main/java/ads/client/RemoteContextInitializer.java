/*
 * Custom format ad that, when constructed, takes the context from a remote ad source and
 * initializes that source with a new media view built on that context.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import formats.AdMediaView;
import formats.CustomFormatAd;
import wrapper.ObjectWrapper;

public final class RemoteContextInitializer implements CustomFormatAd {
    public final IAdRequestSource remoteAd;

    public RemoteContextInitializer(IAdRequestSource iAdRequestSource) {
        Context context;
        this.remoteAd = iAdRequestSource;
        try {
            // A null wrapped context or a remote failure is logged and treated as having no
            // context.
            context = (Context) ObjectWrapper.unwrap(iAdRequestSource.getWrappedContext());
        } catch (NullPointerException | RemoteException e) {
            AdLog.debug("", e);
            context = null;
        }
        // Without a context, no media view is created and initialize is never called.
        if (context != null) {
            AdMediaView mediaView = new AdMediaView(context);
            try {
                // A failed initialize is only logged; the object is still constructed.
                this.remoteAd.initialize(new ObjectWrapper<>(mediaView));
            } catch (RemoteException e) {
                AdLog.debug("", e);
            }
        }
    }
}
