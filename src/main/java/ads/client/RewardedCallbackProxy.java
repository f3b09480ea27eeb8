/*
 * Client-side proxy that sends rewarded callbacks to a remote binder under the interface
 * descriptor given to the base class.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedCallbackProxy extends RemoteProxyBase implements RewardedCallbackBinderInterface {

    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 0);
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        Parcel parcel = this.obtainParcel();
        RewardItemWriter.write(parcel, rewardItem);
        // The reward travels as transaction code 4.
        transact(4, parcel);
    }
}
