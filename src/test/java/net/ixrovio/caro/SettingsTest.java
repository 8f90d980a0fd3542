/*
 * Robolectric tests that the settings screen's sound button stores the "sound" preference, swaps
 * its icon, and silences or restores every game sound, and that back returns to the menu. Each
 * test starts from the menu, which the @Before method reaches after clearing the app's singletons.
 * openSettings navigates to the settings screen and returns the sound button. icon() and pool()
 * read Robolectric shadows, so the checks see the drawable resource shown and the sounds the pool
 * actually played.
 */
package net.ixrovio.caro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import app.caro.main.AdManager;
import app.caro.main.BillingManager;
import app.caro.main.DrawableRes;
import app.caro.main.IdRes;
import app.caro.main.RawRes;
import app.caro.main.SoundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(application = LoginTest.DeviceApp.class)
public class SettingsTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /** A later run: the login (answered or failed, no server needed) opens the menu. */
    @Before
    public void startOnTheMenu() throws InterruptedException {
        // Clearing these before the activity is built means getInstance calls in this test return
        // objects created now, not objects kept from an earlier test.
        holders.ApiHolder.instance = null;
        AdManager.instance = null;
        BillingManager.instance = null;
        SoundManager.instance = null;
        App.prefs.edit().putBoolean("new", false).apply();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        LoginTest.awaitMenu(activity);
    }

    @After
    public void end() {
        controller.pause().stop().destroy();
    }

    ImageView openSettings() {
        activity.findViewById(IdRes.btn_settings).performClick();
        // The click only queues the navigation; idling the main looper runs it before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IdRes.navigation_settings, activity.navController.getCurrentDestination().getId());
        return activity.findViewById(IdRes.img_icon);
    }

    static int icon(ImageView sound) {
        // Returns the resource id the drawable was created from, so it can be compared with
        // DrawableRes constants.
        return shadowOf(sound.getDrawable()).getCreatedFromResId();
    }

    static ShadowSoundPool pool() {
        return shadowOf(SoundManager.getInstance().soundPool);
    }

    static void playAll() {
        SoundManager sounds = SoundManager.getInstance();
        // Asks SoundManager to play all four game sounds; the callers then check whether the pool
        // recorded each one.
        for (int id : new int[] {sounds.clickSoundId, sounds.startSoundId, sounds.winSoundId, sounds.finishSoundId})
            sounds.playSound(id);
    }

    @Test
    public void soundOffInSettingsSilencesTheGameAndBackReturnsToTheMenu() {
        ImageView sound = openSettings();
        assertEquals(DrawableRes.ic_sound_on, icon(sound));

        // The button starts on, so one click turns sound off; reading with a default of true
        // proves that false was actually stored.
        sound.performClick();
        assertFalse(App.prefs.getBoolean("sound", true));
        assertEquals(DrawableRes.ic_sound_off, icon(sound));
        playAll();
        assertFalse(pool().wasResourcePlayed(RawRes.click));
        assertFalse(pool().wasResourcePlayed(RawRes.start));
        assertFalse(pool().wasResourcePlayed(RawRes.win));
        assertFalse(pool().wasResourcePlayed(RawRes.finish));

        activity.findViewById(IdRes.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IdRes.navigation_menu, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void settingsShowTheStoredChoiceAndTurnSoundBackOn() {
        // Turns sound off and goes back, so reopening settings must show the stored off state
        // rather than a default.
        openSettings().performClick();
        activity.findViewById(IdRes.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView sound = openSettings();
        assertEquals(DrawableRes.ic_sound_off, icon(sound));
        sound.performClick();
        // The default here is false, so passing proves that true was written.
        assertTrue(App.prefs.getBoolean("sound", false));
        assertEquals(DrawableRes.ic_sound_on, icon(sound));
        playAll();
        assertTrue(pool().wasResourcePlayed(RawRes.click));
        assertTrue(pool().wasResourcePlayed(RawRes.finish));
    }
}
