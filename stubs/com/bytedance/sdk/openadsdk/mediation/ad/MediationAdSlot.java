// Stand-in for the ad SDK's mediation settings of a request: the reward that the ad grants.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public String rewardName;
    public int rewardAmount;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
