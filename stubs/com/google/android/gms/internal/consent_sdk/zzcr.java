// Stand-in (stubs/) for the UMP consent SDK's internal check under the name the first commit uses: nothing to check.
package com.google.android.gms.internal.consent_sdk;

public class zzcr {
    public static void zza() {
    }
}
