/*
 * Handles the result of the consent information update: failure restores the system UI and logs,
 * and success moves on to ConsentFormLoader, directly or through the consent form calls.
 */
package app.caro.main;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import m4.ConsentInfoListener;
import m4.ConsentStatusListener;
import m4.FormError;
import net.ixrovio.caro.MainActivity;

public final class ConsentInfoCallback implements ConsentInfoListener, ConsentStatusListener {
    public final MainActivity activity;

    public ConsentInfoCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * formError is read without a null check, so the caller must supply one.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        this.activity.hideSystemUi();
        Log.w("TAG", formError.getErrorCode() + ": " + formError.getMessage());
    }

    /**
     * If ads can already be requested, ConsentFormLoader runs with no error; otherwise zzcr.zza()
     * is called and zzbl and zzbm objects, each wrapping the same loader, go to zzb on the zzbn
     * from zzc.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = this.activity;
        ConsentFormLoader consentFormLoader = new ConsentFormLoader(mainActivity);
        if (zza.zza(mainActivity).zzb().canRequestAds()) {
            consentFormLoader.handleResult(null);
            return;
        }
        zzbn consentLoader = zza.zza(mainActivity).zzc();
        zzcr.zza();
        consentLoader.zzb(new zzbl(mainActivity, consentFormLoader), new zzbm(consentFormLoader));
    }
}
