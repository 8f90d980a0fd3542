// Stand-in (stubs/) for the Google Mobile Ads SDK's InitializationStatus: the status MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
