/*
 * Reacts to a shown interstitial through the shared AdManager reached via its load callback. A
 * click is reported through the shared ApiHolder, with the manager's pendingEvents as the
 * callback. When the ad is dismissed or fails to show, the ad is dropped and null is posted to
 * interstitialState. This clears the "no ad held" condition in loadInterstitial, but its 60000 ms
 * gap since the last load still applies.
 */
package app.caro.main;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import holders.ApiHolder;


public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialFullScreenCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdManager adManager = this.loadCallback.manager;
        // The ApiHolder singleton is created here if no one has created it yet.
        if (ApiHolder.instance == null) {
            ApiHolder.instance = new ApiHolder(7);
        }
        ApiHolder.instance.api.ad(1).enqueue(adManager.pendingEvents);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialLoadCallback callback = this.loadCallback;
        // Dropping the ad lets a later loadInterstitial request a new one. Posting null tells
        // observers no ad is available, which is separate from the FALSE posted on a failed load.
        callback.manager.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        callback.manager.interstitialState.setValue(null);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialLoadCallback callback = this.loadCallback;
        callback.manager.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        callback.manager.interstitialState.setValue(null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
