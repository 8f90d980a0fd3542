/*
 * Handles interstitial and rewarded ads for the whole app through one lazily created instance. The
 * load methods start an ad request only when nothing is loaded or loading and enough time has
 * passed. InterstitialLoadCallback and RewardedLoadCallback then store the ad, clear the loading
 * flag, stamp the time and post the outcome to interstitialState or rewardState for observers. A
 * VIP purchase turns interstitials off through the "vip" preference.
 */
package app.caro.main;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import callbacks.ApiCallback;

import net.ixrovio.caro.App;
import net.ixrovio.caro.Data;

public final class AdManager {
    /**
     * Shared singleton, created on the first getInstance call and kept in this static field.
     */
    public static AdManager instance;
    public boolean adShowing;
    /**
     * Null means no interstitial is ready to show. It is set by
     * InterstitialLoadCallback.onAdLoaded and cleared when an ad is dismissed, fails to show, or a
     * purchase succeeds.
     */
    public InterstitialAd interstitialAd;
    public boolean interstitialLoading;
    public RewardedAd rewardedAd;
    public boolean rewardLoading;
    public final MutableLiveData<Object> rewardState = new MutableLiveData<Object>();
    public final MutableLiveData<Object> interstitialState = new MutableLiveData<Object>();
    public long rewardLoadTime = 0;
    public long interLoadTime = 0;
    /**
     * Passed as the enqueue callback when an ad click is reported, so click reports share one
     * handler.
     */
    public final ApiCallback pendingEvents = new ApiCallback(16);

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Starts an interstitial request only if one is not already loading, none is held, and the
     * user is not VIP.
     */
    public final void loadInterstitial(Activity activity) {
        long elapsed = System.currentTimeMillis() - this.interLoadTime;
        Log.i("InterAd", "loadAd " + this.interstitialLoading + " " + elapsed);
        // interLoadTime is stamped only on a successful load, so a new ad can be loaded at most
        // once per 60000 ms. For example, an ad loaded at t and dismissed at t+20s still blocks a
        // call at t+30s, because elapsed is 30000.
        if (!this.interstitialLoading && this.interstitialAd == null && elapsed >= 60000 && !App.prefs.getBoolean("vip", false)) {
            Data data = App.loadData();
            String interId = data.interId;
            if (interId != null) {
                // A null or empty id means no interstitial unit is configured, and nothing is
                // requested. A successful purchase nulls this id.
                if (interId.isEmpty()) {
                    return;
                }
                Log.i("InterAd", "loadAd");
                this.interstitialLoading = true;
                InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);
                InterstitialAd.load(activity, interId, new AdRequest.Builder().build(), loadCallback);
            }
        }
    }

    /**
     * Either reports an ad that is already held, or requests a new one and posts FALSE when it
     * cannot start.
     */
    public final void loadReward(Activity activity) {
        RewardedAd rewardedAd = this.rewardedAd;
        MutableLiveData<Object> state = this.rewardState;
        if (rewardedAd != null) {
            // An ad is already loaded; report it if no value has been published yet.
            if (state.getValue() == null) {
                state.setValue(Boolean.TRUE);
                this.rewardLoading = false;
            }
            return;
        }
        Log.v("loadRewardAd", "loading1");
        Data data = App.loadData();
        long elapsed = System.currentTimeMillis() - this.rewardLoadTime;
        // A load is already in flight, so this returns without posting, and the callback will post
        // the result.
        if (this.rewardLoading) {
            return;
        }
        // rewardLoadTime is stamped after every finished load, success or failure. A call within
        // 15000 ms of the last one gets FALSE at once instead of a new request.
        if (activity == null || activity.isFinishing() || elapsed < 15000) {
            state.setValue(Boolean.FALSE);
            this.rewardLoading = false;
            return;
        }
        Log.v("loadRewardAd", "loading2");
        String rewardId = data.rewardId;
        if (rewardId == null || rewardId.isEmpty()) {
            state.setValue(Boolean.FALSE);
            this.rewardLoading = false;
            return;
        }
        // Set before the request so repeat calls return at the rewardLoading check until
        // RewardedLoadCallback clears it.
        this.rewardLoading = true;
        if (this.rewardedAd == null) {
            Log.v("loadRewardedAd", "adId " + rewardId);
            Log.v("adId", rewardId);
            RewardedAd.load(activity, rewardId, new AdRequest.Builder().build(), new RewardedLoadCallback(this));
        }
    }
}
