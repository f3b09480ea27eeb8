/*
 * Receives custom-click calls over Binder and forwards them to a mediation listener. onTransact
 * handles transaction code 1 by reading the clicked ad's binder and a click string. It creates one
 * RemoteContextInitializer per ClickHolder on first use, then passes that initializer's remote ad
 * and the string to the listener's onCustomClick. The stub casts itself to CustomClickHost, so a
 * concrete subclass must be of that type.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

import adapters.AdapterListenerBridge;
import formats.TemplateAd;
import mediation.ClickForwarder;

public abstract class OnCustomClickListenerStub extends BinderStubBase implements OnCustomClickListener {
    public OnCustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }
    
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) { 
        // Any other code returns false, reporting the transaction as unhandled.
        if (code == 1) {
            IAdRequestSource customTemplateAd;
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
                customTemplateAd = null;
            } 
            else {
                // A binder from the same process yields its local object; otherwise the binder is
                // wrapped in a proxy.
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                if (queryLocalInterface instanceof IAdRequestSource) {
                    customTemplateAd = (IAdRequestSource) queryLocalInterface;
                } 
                else {
                    customTemplateAd = new CustomTemplateAdProxy(binder);
                }
            }
            String readString = data.readString();
            ClickHolder holder = ((CustomClickHost) this).holder;
            TemplateAd.ClickListener callback = holder.callback;
            if (callback != null) {
                RemoteContextInitializer initializer;
                // Locking the holder keeps concurrent clicks from creating two initializers; once
                // set, later clicks reuse it even if they carry a different ad.
                synchronized (holder) {
                    initializer = holder.remoteInitializer;
                    if (initializer == null) {
                        initializer = new RemoteContextInitializer(customTemplateAd);
                        holder.remoteInitializer = initializer;
                    }
                }
                AdapterListenerBridge bridge = (AdapterListenerBridge) ((ClickForwarder) callback).target;
                Objects.requireNonNull(bridge);
                try {
                    // keeps the RemoteException handler valid for the remote call below
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((MediationListener) bridge.listener).onCustomClick(initializer.remoteAd, readString);
                } 
                catch (RemoteException e) {
                    AdLog.logError("#007 Could not call remote method.", e);
                }
            }
            // Written even when no callback is set or the remote call failed, so a handled code-1
            // call always gets a success reply.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
