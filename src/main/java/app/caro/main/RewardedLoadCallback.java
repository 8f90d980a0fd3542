/*
 * Receives the result of one rewarded-ad request from AdManager.loadReward. It stores the ad or
 * clears it, always clears rewardLoading, posts TRUE or FALSE to rewardState, and stamps
 * rewardLoadTime.
 */
package app.caro.main;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdManager manager;

    public RewardedLoadCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("rewardedAd", loadAdError.getMessage());
        AdManager adManager = this.manager;
        adManager.rewardedAd = null;
        adManager.rewardLoading = false;
        adManager.rewardState.setValue(Boolean.FALSE);
        // Stamped on failure too, so loadReward keeps posting FALSE for 15000 ms. For example, a
        // failure at t means a call at t+10s gets FALSE without a new request.
        adManager.rewardLoadTime = System.currentTimeMillis();
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdManager adManager = this.manager;
        adManager.rewardedAd = rewardedAd;
        adManager.rewardLoading = false;
        adManager.rewardState.setValue(Boolean.TRUE);
        // The same stamp after a success only matters once the ad is cleared, because loadReward
        // returns early while rewardedAd is set.
        adManager.rewardLoadTime = System.currentTimeMillis();
        Log.d("rewardedAd", "onAdLoaded");
    }
}
