/*
 * Hosts the app's navigation in one activity. onCreate installs the splash screen, inflates the
 * main layout, checks for the required child views, keeps them in a holder and takes the
 * NavController from the nav host fragment. onNewIntent replaces the stored intent. Each onResume
 * then applies the "name" and "vx" extras from it to App storage, turns sound on, hides the system
 * bars again, reloads ads older than twenty minutes through AdManager and observes App.textLive.
 * onPause turns sound and the adShowing flag off again. navigateTo swaps the current destination
 * for another.
 */
package net.ixrovio.caro;

import support.ActivityLayoutHolder;

import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.caro.main.AdManager;
import app.caro.main.DialogObserver;
import app.caro.main.IdRes;
import app.caro.main.LayoutRes;
import app.caro.main.SoundManager;

import com.google.android.gms.internal.consent_sdk.zzj;

import androidx.viewbinding.ViewBindings;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {
    /**
     * Set only in onCreate, once every required child view is found; navigateTo treats null as not
     * yet created.
     */
    public ActivityLayoutHolder binding;
    /**
     * Stays null if the nav host fragment is not found, and navigateTo then does nothing.
     */
    public NavController navController;
    public zzj consentInformation;
    public final AtomicBoolean adLoadStarted = new AtomicBoolean(false);
    public final AtomicBoolean consentRequested = new AtomicBoolean(false);
    public boolean noticeShown;
    /** Observes App.textLive from the first resume on; observing it again is a no-op. */
    public final DialogObserver noticeObserver = new DialogObserver(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate and setContentView, the order the splash screen library
        // expects.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.activity_main, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // i always holds the id being checked, so the exception at the end names whichever
        // required view was missing.
        int i = IdRes.content;
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (content != null) {
            i = IdRes.img_cloud;
            AppCompatImageView imgCloud = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (imgCloud != null) {
                i = IdRes.nav_host_fragment_activity_main;
                // The nav host view is only checked for presence; the fragment itself is fetched
                // from the fragment manager once the layout is set.
                if (ViewBindings.findChildViewById(view, i) != null) {
                    this.binding = new ActivityLayoutHolder(root, content, imgCloud);
                    setContentView(root);
                    NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(IdRes.nav_host_fragment_activity_main);
                    if (navHostFragment != null) {
                        this.navController = navHostFragment.getNavController();
                    }
                    // Bars are hidden before the cloud animation starts; the cast needs the cloud
                    // image's drawable to be an AnimatedVectorDrawable.
                    hideSystemUi();
                    ((AnimatedVectorDrawable) this.binding.imgCloud.getDrawable()).start();
                    return;
                }
            }
        }
        // Reached only when one of the three required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onResume reads its extras rather than those of
        // the launch intent.
        setIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Undone by onResume, which sets both flags back to true.
        SoundManager.getInstance().enabled = false;
        AdManager.getInstance().adShowing = false;
    }


    @Override
    public final void onResume() {
        super.onResume();
        Intent intent = getIntent();
        Log.v("handleSend", "onNewIntent");
        // Each extra is removed after it is read, so resuming again with the same intent does not
        // apply it twice.
        if (intent != null) {
            if (intent.hasExtra("name")) {
                String name = intent.getStringExtra("name");
                // A name of "1" is not saved, but it is still removed below.
                if (name != null && !"1".equals(name)) {
                    App.saveName(name);
                }
                this.getIntent().removeExtra("name");
            }
            if (intent.hasExtra("vx")) {
                String vx = intent.getStringExtra("vx");
                if (vx != null) {
                    // The value is stored unchanged under the same key in App.prefs.
                    App.prefs.edit().putString("vx", vx).apply();
                }
                this.getIntent().removeExtra("vx");
            }
        }
        SoundManager.getInstance().enabled = true;

        hideSystemUi(); // Ẩn thanh thông báo khi quay lại
        AdManager adManager = AdManager.getInstance();
        adManager.adShowing = true;
        // Example: a rewarded ad loaded 25 minutes ago gives 1,500,000 ms, above the 1,200,000 ms
        // limit, so it is dropped, its state reset to null and a new load started; a null ad is
        // not reloaded here.
        long interval = System.currentTimeMillis() - adManager.rewardLoadTime;
        if (adManager.rewardedAd != null && interval > 1000 * 60 * 20) {
            Log.v("setActive", "reloadAd");
            adManager.rewardedAd = null;
            adManager.rewardState.setValue(null);
            adManager.loadReward(this);
        }
        // The same twenty-minute rule applies to the interstitial, timed from its own load time.
        interval = System.currentTimeMillis() - adManager.interLoadTime;
        if (adManager.interstitialAd != null && interval > 1000 * 60 * 20) {
            adManager.interstitialAd = null;
            adManager.interstitialState.setValue(null);
            adManager.loadInterstitial(this);
        }
        App.textLive.observe(this, noticeObserver);
    }


    public final void hideSystemUi() {
        // Sử dụng WindowInsetsController để ẩn thanh thông báo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (getWindow().getInsetsController() != null) {
                getWindow().getInsetsController().hide(WindowInsets.Type.systemBars());
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }

        // The listener pads the content view by the system bars' top and bottom insets so it stays
        // clear of them when they appear; this runs on create and on every resume, and each call
        // replaces the previous listener.
        View rootView =  findViewById(IdRes.content);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            v.setPadding(0, systemBars.top, 0, systemBars.bottom);
            return insets;
        });
    }


    public final void navigateTo(int destinationId) {
        // Does nothing until onCreate has built the binding.
        if (binding == null) return;
        NavController controller = this.navController;
        if (controller != null) {
            // The current destination is popped first, so the target replaces it on the back stack.
            NavDestination current = controller.getCurrentDestination();
            if (current != null) {
                controller.popBackStack(current.getId(), true);
            }
            controller.navigate(destinationId);
        }
    }

}
