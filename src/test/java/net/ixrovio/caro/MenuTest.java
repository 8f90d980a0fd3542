/*
 * Robolectric tests of the menu screen. reset stores the name Ann, 1,234,567 coins and level 0;
 * openMenu builds MainActivity through a given controller, opens the menu and returns the
 * MenuFragment. Tests cover the name and coin labels following App's stored values, and the rename
 * sheet. They also cover ten level pages in a horizontal scroll view, stepped by buttons or swipes
 * with wraparound, one navigation per resume, quit, and intent extras applied on resume. Every
 * controller is recorded so end can tear all of them down.
 */
package net.ixrovio.caro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.caro.main.AdManager;
import app.caro.main.BillingManager;
import app.caro.main.IdRes;
import app.caro.main.SoundManager;

import java.util.concurrent.TimeUnit;

import net.ixrovio.caro.menu.MenuFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import sheet.SheetDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MainActivity activity;
    /**
     * A list because one test opens the menu three times, each time with a new activity.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    @Before
    public void reset() {
        AdManager.instance = null;
        BillingManager.instance = null;
        holders.ApiHolder.instance = null;
        SoundManager.instance = null;
        // Stores the values both straight into prefs and through App's setters before any activity
        // exists.
        App.prefs.edit().putString("name", "Ann").putLong("coin", 1234567L).putInt("level", 0).commit();
        App.saveName("Ann");
        App.setCoin(1234567L);
    }

    private MenuFragment openMenu() {
        return openMenu(Robolectric.buildActivity(MainActivity.class));
    }

    @After
    public void end() {
        controllers.forEach(controller -> controller.pause().stop().destroy());
    }

    private MenuFragment openMenu(ActivityController<MainActivity> controller) {
        controllers.add(controller);
        activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.navigateTo(IdRes.action_global_menu);
        // 200 ms lets the posted scroll to the saved level run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return (MenuFragment) current();
    }

    private Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(IdRes.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the posted scroll, then the frame's computeScroll that the host never draws. */
    private void scrolled() {
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        activity.findViewById(IdRes.hsv).computeScroll();
    }

    @Test
    public void menuShowsNameAndGroupedCoinsAndFollowsTheirLiveData() {
        openMenu();
        assertEquals("Ann", text(IdRes.tv_name));
        // The coin label groups thousands with commas.
        assertEquals("1,234,567", text(IdRes.tv_coin));

        App.setCoin(9876L);
        App.saveName("Bo");
        // The labels update with no looper idle between the setter and the check.
        assertEquals("9,876", text(IdRes.tv_coin));
        assertEquals("Bo", text(IdRes.tv_name));
    }

    @Test
    public void saveStoresTheTrimmedNameAndClosesTheSheet() {
        openMenu();
        activity.findViewById(IdRes.tv_name).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof SheetDialog);
        EditText edit = sheet.findViewById(IdRes.edit_name);
        assertEquals("Ann", edit.getText().toString());

        // Surrounding spaces are trimmed before the name is saved and shown.
        edit.setText("  Zed  ");
        sheet.findViewById(IdRes.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("Zed", App.prefs.getString("name", ""));
        assertEquals("Zed", text(IdRes.tv_name));
    }

    @Test
    public void blankNameLeftUnsavedByDoneOrSaveAndTheSheetClosesAndOpensAgain() {
        openMenu();
        // Two passes: the keyboard's done action, then the save button. Each time a blank name is
        // not saved and the sheet closes. The second pass also shows the sheet opens again.
        for (boolean done : new boolean[] {true, false}) {
            activity.findViewById(IdRes.tv_name).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            EditText edit = sheet.findViewById(IdRes.edit_name);
            edit.setText("   ");
            if (done) {
                edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
            } else {
                sheet.findViewById(IdRes.btn_save).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isShowing());
            assertEquals("Ann", App.prefs.getString("name", ""));
            assertEquals("Ann", text(IdRes.tv_name));
        }
    }

    @Test
    public void tenScreenWidePagesAndNextPrevStepWrapSaveAndScroll() {
        MenuFragment menu = openMenu();
        View hsv = activity.findViewById(IdRes.hsv);
        LinearLayout inner = activity.findViewById(IdRes.innerLayout);
        int width = menu.screenWidth;
        assertTrue(width > 0);
        // Ten pages, each screenWidth wide and labelled Level 1 to Level 10, while the stored
        // level counts from 0.
        assertEquals(10, inner.getChildCount());
        for (int i = 0; i < 10; i++) {
            View page = inner.getChildAt(i);
            assertEquals(width, page.getWidth());
            assertEquals("Level " + (i + 1), ((TextView) page.findViewById(IdRes.tv_level)).getText().toString());
        }

        View prev = activity.findViewById(IdRes.btn_prev);
        View next = activity.findViewById(IdRes.btn_next);
        // Prev from level 0 wraps to 9 and scrolls to 9 × width. Next from 9 wraps back to 0, and
        // next again gives 1.
        prev.performClick();
        scrolled();
        assertEquals(9, App.prefs.getInt("level", -1));
        assertEquals(9 * width, hsv.getScrollX());

        next.performClick();
        scrolled();
        assertEquals(0, App.prefs.getInt("level", -1));
        assertEquals(0, hsv.getScrollX());

        next.performClick();
        scrolled();
        assertEquals(1, App.prefs.getInt("level", -1));
        assertEquals(width, hsv.getScrollX());
    }

    @Test
    public void menuOpensScrolledToTheSavedLevel() {
        App.prefs.edit().putInt("level", 6).commit();
        MenuFragment menu = openMenu();
        assertEquals(6, menu.level);
        // Opening with the saved level 6 scrolls to 6 × screenWidth.
        assertEquals(6 * menu.screenWidth, activity.findViewById(IdRes.hsv).getScrollX());
    }

    private void swipe(View hsv, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = hsv.getHeight() / 2f;
        // A down, one move halfway, then an up, within 20 ms.
        hsv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        hsv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        hsv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void swipeLeftStepsLikeNextAndSwipeRightLikePrev() {
        MenuFragment menu = openMenu();
        View hsv = activity.findViewById(IdRes.hsv);
        int w = menu.screenWidth;
        // Right to left, 0.8w to 0.2w, acts as next: level 1. The two left-to-right swipes that
        // follow go 1 → 0 → 9.
        swipe(hsv, w * 0.8f, w * 0.2f);
        scrolled();
        assertEquals(1, App.prefs.getInt("level", -1));
        assertEquals(w, hsv.getScrollX());

        swipe(hsv, w * 0.2f, w * 0.8f);
        swipe(hsv, w * 0.2f, w * 0.8f);
        scrolled();
        assertEquals(9, App.prefs.getInt("level", -1));
        assertEquals(9 * w, hsv.getScrollX());
    }

    @Test
    public void playSettingsAndStoreEachNavigateOncePerResume() {
        int[][] cases = {
                {IdRes.btnPlay, IdRes.navigation_game},
                {IdRes.btn_settings, IdRes.navigation_settings},
                {IdRes.btn_store, IdRes.navigation_shop}};
        for (int[] c : cases) {
            openMenu();
            int[] changes = {0};
            // Added after the menu is open, so only the clicks below are counted.
            activity.navController.addOnDestinationChangedListener((nc, dest, args) -> changes[0]++);
            // Resets the count, since adding the listener can already report the current
            // destination.
            changes[0] = 0;
            View button = activity.findViewById(c[0]);
            button.performClick();
            // A double click must still navigate exactly once.
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[1], activity.navController.getCurrentDestination().getId());
            assertEquals(1, changes[0]);
        }
    }

    @Test
    public void quitFinishesTheApp() {
        openMenu();
        activity.findViewById(IdRes.btn_quit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeAppliesIntentNameAndVxOnce() {
        Intent intent = new Intent(App.instance, MainActivity.class).putExtra("name", "Neo").putExtra("vx", "v7");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        openMenu(controller);
        assertEquals("Neo", App.prefs.getString("name", ""));
        assertEquals("v7", App.prefs.getString("vx", ""));
        assertEquals("Neo", text(IdRes.tv_name));

        App.saveName("Later");
        controller.pause().resume();
        // The extra is applied only once: after a pause and resume, the later name stays.
        assertEquals("Later", App.prefs.getString("name", ""));
    }

    @Test
    public void resumeKeepsTheNameWhenTheExtraIsOne() {
        Intent intent = new Intent(App.instance, MainActivity.class).putExtra("name", "1");
        openMenu(Robolectric.buildActivity(MainActivity.class, intent));
        assertEquals("Ann", App.prefs.getString("name", ""));
        // An extra of "1" leaves the stored name as it was and is removed from the activity's
        // intent.
        assertFalse(activity.getIntent().hasExtra("name"));
    }
}
