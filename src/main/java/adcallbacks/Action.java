/*
 * Stores the reward item that a rewarded ad reports and keeps the listener object and kind it was
 * built with; a reward triggers nothing else.
 */
package adcallbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Reward of a SCAR rewarded ad (kind 18). */
public final class Action implements OnUserEarnedRewardListener {
    public final Object listener;
    public final int kind;
    public RewardItem reward;

    public Action(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        reward = item;
    }
}
