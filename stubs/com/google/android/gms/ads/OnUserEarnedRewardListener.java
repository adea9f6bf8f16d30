/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an ad service that
 * cannot be had here. Only the members the app calls; ads always load and always reward.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
