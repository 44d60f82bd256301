// Stand-in for the Mintegral SDK type com.mbridge.msdk.out.RewardInfo (SDK not rebuilt).
package com.mbridge.msdk.out;

public class RewardInfo {
    private String rewardAmount;
    private String rewardName;

    public String getRewardAmount() { return rewardAmount; }
    public String getRewardName() { return rewardName; }
}
