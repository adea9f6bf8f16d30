/*
 * Wraps a single rewarded ad slot. The constructor starts a load, and the load callback stores the
 * ad and reports unitLoaded or failed. show hands the stored ad to the screen once and clears the
 * slot before showing, so a second call while the ad is on screen reports failed instead of
 * reusing it. The full-screen callback starts the next load whether the ad closed or failed to
 * show. The rewarded flag is reset for each showing and lets the dismiss callback tell a cancel
 * from a completed reward.
 */
package com.bridatia.common.activities.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * One rewarded ad unit. Loads an ad at once and the next one after every showing.
 */
public class VideoAd {

    public interface CallBack {
        void unitLoaded();

        void earned();

        void canceled();

        void failed();
    }

    private final Activity activity;
    private final String adUnitId;
    private final CallBack callBack;
    /**
     * Null while no ad is held: before the first load ends, after a failed load, and from the
     * moment show takes the ad.
     */
    private RewardedAd rewardedAd;
    private boolean rewarded;

    public VideoAd(Activity activity, String adUnitId, CallBack callBack) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callBack = callBack;
        load();
    }

    private void load() {
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                callBack.unitLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                callBack.failed();
            }
        });
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    /**
     * earned when the reward comes, canceled when the ad closes without it, failed when there is
     * no ad or it cannot be shown.
     */
    public void show() {
        if (rewardedAd == null) {
            callBack.failed();
            return;
        }
        RewardedAd ad = rewardedAd;
        // Cleared before showing, so isLoaded is false and a repeated show fails until the next
        // load lands.
        rewardedAd = null;
        // Reset for each showing; without it, a reward from an earlier ad would hide a later
        // cancel.
        rewarded = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                callBack.failed();
                load();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A dismissal after an earned reward reports nothing more, because earned already
                // ran in the reward listener.
                if (!rewarded) {
                    callBack.canceled();
                }
                // Reloads after every close, so the next show normally has an ad ready.
                load();
            }
        });
        ad.show(activity, rewardItem -> {
            rewarded = true;
            callBack.earned();
        });
    }
}
