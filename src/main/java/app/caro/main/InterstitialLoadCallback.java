package app.caro.main;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives the result of one interstitial request from AdManager.loadInterstitial. It stores the
 * ad or clears it, always clears interstitialLoading, and posts TRUE or FALSE to
 * interstitialState.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager) {
        this.manager = adManager;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("InterAd", loadAdError.getMessage());
        AdManager adManager = this.manager;
        adManager.interstitialAd = null;
        adManager.interstitialLoading = false;
        adManager.interstitialState.setValue(Boolean.FALSE);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager adManager = this.manager;
        adManager.interstitialAd = interstitialAd;
        adManager.interstitialLoading = false;
        // This stamp starts the 60000 ms wait before loadInterstitial will request another ad.
        adManager.interLoadTime = System.currentTimeMillis();
        adManager.interstitialState.setValue(Boolean.TRUE);
        Log.i("InterAd", "onAdLoaded");
        // The full-screen callback keeps this object, through which it reaches the same manager
        // when the ad is clicked, dismissed or fails.
        adManager.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }
}
