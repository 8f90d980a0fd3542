// Stand-in (stubs/) for the UMP consent SDK's consent form loader under the name the first commit uses: no form to show, so it ends with no error.
package com.google.android.gms.internal.consent_sdk;

public class zzbn {
    // The form is loaded, shown and closed at once: the success side hands a null error on.
    public void zzb(zzbl successListener, zzbm failureListener) {
        successListener.listener.handleResult(null);
    }
}
