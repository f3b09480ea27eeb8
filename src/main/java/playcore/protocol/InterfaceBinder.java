/*
 * Base Binder that registers itself under a descriptor and routes incoming calls. Codes above the
 * user range go to Binder's default handling first. User codes must carry the matching interface
 * token. Anything not handled by then reaches handleTransaction.
 */
package playcore.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {
    public final IBinder asBinder() {
        return this;
    }

    public InterfaceBinder(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    /**
     * Receives only the code and the data parcel; reply and flags are not passed on.
     */
    public boolean handleTransaction(int code, Parcel data) {
        throw null;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to the system first; user codes must carry our descriptor
        if (code > 16777215) {
            // If the system handler declines the code, it still falls through to
            // handleTransaction.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's token differs from the
            // descriptor given to the constructor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data);
    }
}
