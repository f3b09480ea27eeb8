/*
 * Binder interface that reports a bidding result, carried as an error parcel, back to the remote
 * side.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRtbInterstitialCallback extends IInterface {
    void onRtbResult(AdErrorParcel error) throws RemoteException;
}
