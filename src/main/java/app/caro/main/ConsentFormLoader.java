/*
 * Runs when the consent step ends, with or without an error: it restores the hidden system UI,
 * logs any error and, when consent allows ads, starts ad setup on a new thread at most once per
 * activity.
 */
package app.caro.main;

import android.util.Log;

import m4.ConsentFormListener;
import m4.FormError;
import net.ixrovio.caro.MainActivity;

public final class ConsentFormLoader implements ConsentFormListener {
    public final MainActivity activity;

    public ConsentFormLoader(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void handleResult(FormError formError) {
        MainActivity mainActivity = this.activity;
        mainActivity.hideSystemUi();
        if (formError != null) {
            Log.w("TAG", formError.getErrorCode() + ": " + formError.getMessage());
        }
        Log.w("Consent", "consent1");
        if (mainActivity.consentInformation.canRequestAds()) {
            // getAndSet checks and marks in one atomic step, so only the first call that sees
            // false starts the thread.
            if (mainActivity.adLoadStarted.getAndSet(true)) {
                Log.w("Consent", "isMobileAdsInitializeCalled");
                return;
            }
            Log.w("Consent", "initializeMobileAdsSdk");
            new Thread(new ConsentAdsTask(mainActivity, 1)).start();
        }
    }
}
