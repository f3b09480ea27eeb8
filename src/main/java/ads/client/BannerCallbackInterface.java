/*
 * Binder callback that receives one BannerResponse from a remote producer.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface BannerCallbackInterface extends IInterface {
    void onBannerResponse(BannerResponse bannerResponse) throws RemoteException;
}
