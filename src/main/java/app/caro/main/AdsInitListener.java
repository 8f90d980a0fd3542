package app.caro.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import net.ixrovio.caro.MainActivity;

/**
 * Ignores the status; ads are requested without waiting for this callback.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int unused = MainActivity.NO_ID;
    }
}
