// Stand-in (stubs/) for the UMP consent SDK's entry point under the name the first commit uses: zza(context) gives the consent information (zzb) and the form loader (zzc).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zza {
    public static zza zza(Context context) {
        return new zza();
    }

    public zzj zzb() {
        return new zzj();
    }

    public zzbn zzc() {
        return new zzbn();
    }
}
