/*
 * Checks the first launch: after setup and idling, App.instance is the activity's application,
 * prefs exist, navigation sits on the login destination, and the privacy panel and its continue
 * button are both visible.
 */
package net.ixrovio.caro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.caro.main.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnTheLoginScreenWithThePrivacyPanel() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(App.instance, activity.getApplication());
        assertNotNull(App.prefs);
        assertEquals(IdRes.navigation_login, activity.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.layout_privacy).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(IdRes.btn_continue).getVisibility());
        // Teardown is inline because this class has no @After method; a failing assert skips it.
        controller.pause().stop().destroy();
    }
}
