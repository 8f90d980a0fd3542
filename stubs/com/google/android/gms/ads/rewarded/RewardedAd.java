// Stand-in (stubs/) for the Google Mobile Ads SDK's RewardedAd: loads at once, and showing it grants its reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    // The reward the stand-in's ad unit is configured with.
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "coin";

    private RewardedAd() {
    }

    // Answers on the main thread: a new ad for the unit id, or a failure when there is no unit id.
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE)));
    }
}
