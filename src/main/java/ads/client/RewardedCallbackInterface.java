/*
 * Binder interface with one callback that delivers a reward item.
 */
package ads.client;

import android.os.IInterface;

public interface RewardedCallbackInterface extends IInterface {
    void onRewarded(RewardItem rewardItem);
}
