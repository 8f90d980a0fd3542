// Stand-in (stubs/) for the UMP consent SDK's form-load-failure listener under the name the first commit uses: wraps the app's form listener.
package com.google.android.gms.internal.consent_sdk;

import m4.ConsentFormListener;

public class zzbm {
    public final ConsentFormListener listener;

    public zzbm(ConsentFormListener listener) {
        this.listener = listener;
    }
}
