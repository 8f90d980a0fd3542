// Stand-in (stubs/) for the UMP consent SDK's ConsentInformation under the name the first commit uses: the update succeeds and ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentRequest;
import m4.ConsentInfoListener;
import m4.ConsentStatusListener;

public class zzj {
    // Answers success on the main thread.
    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request, ConsentInfoListener successListener,
            ConsentStatusListener failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return true;
    }
}
