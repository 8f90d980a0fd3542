/*
 * Runs either stage of starting ads: with any mode but 0 it initializes the Mobile Ads SDK and
 * posts a mode-0 task to the UI thread, and mode 0 asks AdManager for an interstitial and a
 * rewarded ad.
 */
package app.caro.main;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import net.ixrovio.caro.MainActivity;

public final class ConsentAdsTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public ConsentAdsTask(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (mode) {
        case 0: {
            Log.w("Consent", "Request an ad");
            AdManager.getInstance().loadInterstitial(mainActivity);
            AdManager.getInstance().loadReward(mainActivity);
            break;
        }
        default: {
            MobileAds.initialize(mainActivity, new AdsInitListener());
            // Ad loading is posted to the UI thread only after initialize returns on this thread.
            mainActivity.runOnUiThread(new ConsentAdsTask(mainActivity, 0));
            break;
        }
        }
    }
}
