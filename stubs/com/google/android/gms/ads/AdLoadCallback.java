// Stand-in (stubs/) for the Google Mobile Ads SDK's AdLoadCallback, non-generic as the first commit overrides onAdLoaded(Object).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
