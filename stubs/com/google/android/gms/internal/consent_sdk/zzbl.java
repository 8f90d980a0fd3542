// Stand-in (stubs/) for the UMP consent SDK's form-loaded listener under the name the first commit uses: wraps the activity and the app's form listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import m4.ConsentFormListener;

public class zzbl {
    public final Activity activity;
    public final ConsentFormListener listener;

    public zzbl(Activity activity, ConsentFormListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
