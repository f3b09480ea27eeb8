/*
 * Receives click notifications over a binder and forwards each one to a local callback.
 */
package ads.client;

import android.os.Parcel;

public final class AdClickListenerStub extends BinderStub implements IAdClickListener {
    public final AdClickCallback clickCallback;

    public AdClickListenerStub(AdClickCallback adClickCallback) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.clickCallback = adClickCallback;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled; any other code returns false, signalling it was not
        // handled here.
        if (code != 1) {
            return false;
        }
        this.clickCallback.onAdClicked();
        // Writes the no-exception header that the remote caller reads back after the call.
        reply.writeNoException();
        return true;
    }
}
