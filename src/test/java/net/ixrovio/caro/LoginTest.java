/*
 * Robolectric tests of the login screen under DeviceApp, which stores a fixed ANDROID_ID before
 * App.onCreate runs. Most tests start a local GameServer on 8765, or a socket that drops every
 * connection. They then start MainActivity and poll the main looper until login's answer opens the
 * menu. The checks cover the stored Data, the request headers and form, the "new" pref and the
 * notice view fed by App.textLive. reset clears the singletons and the notice LiveData so each
 * test sees only its own notices.
 */
package net.ixrovio.caro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.caro.main.AdManager;
import app.caro.main.BillingManager;
import app.caro.main.IdRes;
import app.caro.main.SoundManager;
import app.caro.main.StringRes;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = LoginTest.DeviceApp.class)
public class LoginTest {
    /**
     * Expected back in the request's "id" header and as the stored Data.userId.
     */
    static final String DEVICE_ID = "9f2c41d07a5be318";

    /** App on a device that has its ANDROID_ID, which Robolectric leaves unset. */
    public static class DeviceApp extends App {
        @Override
        public void onCreate() {
            // Written before super.onCreate so that App's own startup already sees it.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
            super.onCreate();
        }
    }

    @Before
    public void reset() throws Exception {
        holders.ApiHolder.instance = null;
        AdManager.instance = null;
        BillingManager.instance = null;
        SoundManager.instance = null;
        // textLive is static. A value left by an earlier test would otherwise show up as a notice.
        App.textLive.setValue(null);
    }

    ActivityController<MainActivity> controller;

    @After
    public void end() {
        if (controller != null) controller.pause().stop().destroy();
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Waits (bounded) for the server's answer, handed to the main looper, to open the menu. */
    static void awaitMenu(MainActivity activity) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s, with real sleeps. The answer comes from another
        // thread and reaches the UI only when the main looper is idled.
        for (int i = 0; i < 100 && activity.navController.getCurrentDestination().getId() != IdRes.navigation_menu; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(IdRes.navigation_menu, activity.navController.getCurrentDestination().getId());
    }

    static String notice(MainActivity activity) {
        TextView content = activity.findViewById(IdRes.tv_content);
        // Returns null when no notice view is present.
        return content == null ? null : content.getText().toString();
    }

    @Test
    public void privacyTextLinksTheTermsAndThePolicy() {
        TextView privacy = start().findViewById(IdRes.tv_privacy);

        // Exactly two links, terms first and policy second. The LinkMovementMethod lets them take
        // taps.
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals(App.instance.getString(StringRes.term_url), links[0].getURL());
        assertEquals(App.instance.getString(StringRes.privacy_url), links[1].getURL());
        assertTrue(privacy.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void ballOnTheLoginScreenIsAnimated() {
        ImageView ball = start().findViewById(IdRes.img_ball);
        // Off a render thread the started animation begins at the first (software) draw.
        ball.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));

        assertTrue(((AnimatedVectorDrawable) ball.getDrawable()).isRunning());
    }

    @Test
    public void continueStoresTheChoiceLogsInAndOpensTheMenuWithTheServersData() throws Exception {
        GameServer server = new GameServer().start(8765);
        try {
            MainActivity activity = start();
            activity.findViewById(IdRes.btn_continue).performClick();

            // Continue stores "new" as false, hides the panel and starts the login.
            assertFalse(App.prefs.getBoolean("new", true));
            assertEquals(View.GONE, activity.findViewById(IdRes.layout_privacy).getVisibility());
            awaitMenu(activity);
            Map<String, String> headers = server.headers.get(0);
            assertEquals("26", headers.get("version"));
            assertEquals(DEVICE_ID, headers.get("id"));
            assertTrue(server.forms.get(0).containsKey("deviceInfo"));
            Data data = App.loadData();
            assertEquals(DEVICE_ID, data.userId);
            // These values come from the server's answer and must be saved to Data. The notice
            // then shows the server's message.
            assertEquals("reward-unit-1", data.rewardId);
            assertEquals(500, data.iap.get("coins_500").coin);
            assertEquals("Welcome to Caro!", notice(activity));
        } finally {
            server.stop();
        }
    }

    @Test
    public void laterRunLogsInAtOnceWithoutThePanel() throws Exception {
        App.prefs.edit().putBoolean("new", false).apply();
        GameServer server = new GameServer().start(8765);
        try {
            // Until the resume the login screen stays, whenever the answer comes.
            controller = Robolectric.buildActivity(MainActivity.class).create().start();
            assertEquals(View.GONE, controller.get().findViewById(IdRes.layout_privacy).getVisibility());
            controller.resume().visible();
            awaitMenu(controller.get());
            // Resuming does not send a second login: the server received exactly one form.
            assertEquals(1, server.forms.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void exitLeavesTheAppWithoutLoggingIn() {
        MainActivity activity = start();
        activity.findViewById(IdRes.btn_exit).performClick();

        // Exit finishes the activity, keeps "new" true and never creates the ApiHolder instance.
        assertTrue(activity.isFinishing());
        assertTrue(App.prefs.getBoolean("new", true));
        assertNull(holders.ApiHolder.instance);
    }

    @Test
    public void failedLoginShowsNoConnectionKeepsTheStoredDataAndStillOpensTheMenu() throws Exception {
        Data stored = new Data();
        stored.rewardId = "kept";
        App.saveData(stored);
        App.prefs.edit().putBoolean("new", false).apply();
        // Holds the server's port and drops every connection: no answer can come.
        try (ServerSocket down = new ServerSocket(8765)) {
            // Accepts and closes connections until the ServerSocket closes at the end of the
            // try-with-resources. accept then throws, which ends the thread.
            Thread dropper = new Thread(() -> {
                try {
                    while (true) down.accept().close();
                } catch (Exception closed) {
                }
            });
            dropper.start();
            MainActivity activity = start();
            awaitMenu(activity);

            // A failed login shows no_connection, leaves the stored Data untouched and still opens
            // the menu.
            assertEquals(App.instance.getString(StringRes.no_connection), notice(activity));
            assertEquals("kept", App.loadData().rewardId);
        }
    }

    @Test
    public void answerBeforeTheResumeOpensTheMenuOnResume() throws Exception {
        App.prefs.edit().putBoolean("new", false).apply();
        GameServer server = new GameServer().start(8765);
        try {
            controller = Robolectric.buildActivity(MainActivity.class).create().start();
            // The activity is only created and started. Polls until the answer has been stored,
            // while the screen must stay on login.
            for (int i = 0; i < 100 && App.loadData().userId == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(DEVICE_ID, App.loadData().userId);
            assertEquals(IdRes.navigation_login, controller.get().navController.getCurrentDestination().getId());

            controller.resume();
            shadowOf(Looper.getMainLooper()).idle();
            // The resume alone then moves to the menu, with no second wait.
            assertEquals(IdRes.navigation_menu, controller.get().navController.getCurrentDestination().getId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noticeShowsOneAtATimeAndClosesByEitherPath() {
        MainActivity activity = start();
        ViewGroup root = (ViewGroup) activity.binding.root;
        int bare = root.getChildCount();

        // A second value arriving while a notice is open is not queued. After closing, the root is
        // back to its bare child count.
        App.loadStringResource(StringRes.no_connection);
        App.textLive.setValue("second");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bare + 1, root.getChildCount());
        assertEquals(App.instance.getString(StringRes.no_connection), notice(activity));
        activity.findViewById(IdRes.btn_close).performClick();
        assertEquals(bare, root.getChildCount());

        App.textLive.setValue("third");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("third", notice(activity));
        // The notice's own outer view, added after the bare children, also closes it when clicked.
        root.getChildAt(bare).performClick();
        assertEquals(bare, root.getChildCount());
    }
}
