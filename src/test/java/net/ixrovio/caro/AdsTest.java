/*
 * Robolectric tests of how ads behave on the menu and game screens. Each test clears the
 * singletons, saves interstitial and rewarded unit ids through App.saveData, then opens
 * MainActivity and drives navigation. It then checks AdManager's fields, the gift button and the
 * coin count. idle(ms) moves the main looper's clock forward, so delayed posts run in a fixed
 * order: the two-second shake, the end of a round and the interstitial. waitFor polls with real
 * sleeps for results that arrive asynchronously. The controller field is shared with close, which
 * tears the activity down after each test.
 */
package net.ixrovio.caro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.caro.main.AdManager;
import app.caro.main.BillingManager;
import app.caro.main.IdRes;
import app.caro.main.InterstitialFullScreenCallback;
import app.caro.main.InterstitialLoadCallback;
import app.caro.main.StringRes;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.ixrovio.caro.game.GameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Stays null in tests that never build an activity, and close then skips the teardown.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AdManager ads;

    @Before
    public void reset() {
        // Static singletons outlive a test in the same JVM. Clearing them means each test starts
        // with no loaded ads, load times or state left by the previous test.
        AdManager.instance = null;
        BillingManager.instance = null;
        holders.ApiHolder.instance = null;
        // Fetched after the reset. The tests read this instance's fields once the activity has
        // run, so it must be the instance the activity later gets from getInstance.
        ads = AdManager.getInstance();
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Puts both ids into a fresh Data and persists it, so the ids the app loads come from here.
     * Tests pass null or "" to check that nothing loads.
     */
    private static void saveIds(String interId, String rewardId) {
        Data data = new Data();
        data.interId = interId;
        data.rewardId = rewardId;
        App.saveData(data);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s in all. It idles the main looper each
     * round so results posted back from other threads are delivered. If the condition already
     * holds, it does not sleep at all. The final assert fails the test when the condition never
     * became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the menu, whose first view asks consent; waits until the rewarded ad has an answer. */
    private void openMenu() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.navigateTo(IdRes.action_global_menu);
        shadowOf(Looper.getMainLooper()).idle();
        // rewardState stays null until the rewarded load has an answer, so this returns only once
        // it is TRUE or FALSE; the no-ids test sees FALSE.
        waitFor(() -> ads.rewardState.getValue() != null);
    }

    /**
     * Unlike idle() on the shadow, this advances the scheduler's clock by ms and runs every
     * delayed post that falls due within that span.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private View gift() {
        return activity.findViewById(IdRes.btn_gift);
    }

    @Test
    public void consentLoadsBothAdsFromDataAndTheGiftShakes() throws Exception {
        saveIds("inter-unit-1", "reward-unit-1");
        openMenu();

        assertTrue(activity.adLoadStarted.get());
        assertNotNull(ads.interstitialAd);
        assertNotNull(ads.rewardedAd);
        assertEquals(View.VISIBLE, gift().getVisibility());
        // A new shake starts every two seconds.
        assertEquals(1, shadowOf(gift()).getAnimations().size());
        // The count grows by exactly one per two-second step, so a single repeating shake is
        // scheduled.
        idle(2000);
        assertEquals(2, shadowOf(gift()).getAnimations().size());
        idle(2000);
        assertEquals(3, shadowOf(gift()).getAnimations().size());
        // Resuming the menu again keeps one shake going.
        controller.pause().resume();
        // Two pause/resume cycles followed by one two-second step take the count only from 3 to 4,
        // so resuming does not stack a second repeating shake.
        controller.pause().resume();
        idle(2000);
        assertEquals(4, shadowOf(gift()).getAnimations().size());

        // A second menu view asks no consent again.
        Object consent = activity.consentInformation;
        activity.navigateTo(IdRes.action_global_menu);
        shadowOf(Looper.getMainLooper()).idle();
        // The same consentInformation object is still held, so the second menu visit did not
        // replace it.
        assertSame(consent, activity.consentInformation);
    }

    @Test
    public void noIdsLoadNothingAndAVipGetsOnlyTheRewardedAd() throws Exception {
        // A null interstitial id and an empty rewarded id both count as absent: neither ad loads,
        // rewardState becomes FALSE and the gift is GONE.
        saveIds(null, "");
        openMenu();
        assertNull(ads.interstitialAd);
        assertNull(ads.rewardedAd);
        assertEquals(Boolean.FALSE, ads.rewardState.getValue());
        assertEquals(View.GONE, gift().getVisibility());

        // The ids come later; a vip player resumes the menu, which asks for both ads again.
        saveIds("inter-unit-1", "reward-unit-1");
        // commit writes synchronously, so the vip flag is stored before the resume reads it.
        App.prefs.edit().putBoolean("vip", true).commit();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // For a vip player the interstitial stays null even though an id is saved, while the
        // rewarded ad loads and the gift shows again.
        assertNull(ads.interstitialAd);
        assertNotNull(ads.rewardedAd);
        assertEquals(View.VISIBLE, gift().getVisibility());
    }

    @Test
    public void watchingTheRewardedAdAddsItsCoinsAndAsksForTheNext() throws Exception {
        saveIds("inter-unit-1", "reward-unit-1");
        openMenu();
        long coins = App.getCoin();
        RewardedAd watched = ads.rewardedAd;

        // Clicking the gift opens the overlay; its title identifies it before the watch button is
        // pressed.
        gift().performClick();
        assertEquals(activity.getString(StringRes.watch_to_get_rewards),
                ((TextView) activity.findViewById(IdRes.tv_title)).getText().toString());
        ads.rewardLoadTime -= 15_000; // the ad was held 15 s, so the next may be asked for
        activity.findViewById(IdRes.btn_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After watching, the overlay is gone and exactly one coin is added, both in storage and
        // on the label. A new rewarded ad, distinct from the one watched, is held.
        assertNull(activity.findViewById(IdRes.btn_watch));
        assertEquals(coins + 1, App.getCoin());
        assertEquals(String.valueOf(coins + 1), ((TextView) activity.findViewById(IdRes.tv_coin)).getText().toString());
        assertNotNull(ads.rewardedAd);
        assertNotSame(watched, ads.rewardedAd);
        assertEquals(View.VISIBLE, gift().getVisibility());
    }

    @Test
    public void closingTheOverlayByImageOrPanelOnlyCloses() throws Exception {
        saveIds("inter-unit-1", "reward-unit-1");
        openMenu();
        long coins = App.getCoin();
        RewardedAd held = ads.rewardedAd;
        // Two rounds: first the close image, then 0, which stands for the dim panel itself. Each
        // round reopens the overlay through the gift.
        for (int closer : new int[]{IdRes.btn_close, 0}) {
            gift().performClick();
            // The overlay's dim panel holds the card that holds the watch button's row.
            View panel = (View) activity.findViewById(IdRes.btn_watch).getParent().getParent().getParent();
            (closer == 0 ? panel : activity.findViewById(closer)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.findViewById(IdRes.btn_watch));
            // Either way of closing grants no coin and keeps the same rewarded ad, unlike watching
            // it.
            assertEquals(coins, App.getCoin());
            assertSame(held, ads.rewardedAd);
        }
    }

    /** From the menu into a game, where the side to move makes five in a row; the round's message ends. */
    private GameFragment winARound() {
        activity.navigateTo(IdRes.action_global_game);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(IdRes.nav_host_fragment_activity_main);
        // The game screen is the nav host's primary navigation fragment, found through the host's
        // child fragment manager.
        GameFragment game = (GameFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        idle(3000); // the start message, and the bot's first move when it plays X
        BoardView board = game.boardView;
        // Fills row 13, columns 9 to 12, with the side to move. Placing at (13,13) then completes
        // five, columns 9 through 13.
        for (int col = 9; col < 13; col++) board.board[13][col] = board.player;
        board.placeMove(13, 13);
        // 1300 ms lets the round's message end. What follows depends on whether an interstitial is
        // loaded.
        idle(1300);
        return game;
    }

    @Test
    public void anInterstitialFollowsARoundAndThenTheResultDialog() throws Exception {
        saveIds("inter-unit-1", "reward-unit-1");
        openMenu();
        assertNotNull(ads.interstitialAd);
        GameFragment game = winARound();
        // With an interstitial loaded, layoutAd shows and the result dialog is held back.
        assertEquals(View.VISIBLE, game.binding.layoutAd.getVisibility());
        assertNull(activity.findViewById(IdRes.tv_result));

        // One more second: the interstitial has been used (its field is null), layoutAd is hidden,
        // and the result dialog has opened.
        idle(1000);
        assertNull(ads.interstitialAd);
        assertEquals(View.GONE, game.binding.layoutAd.getVisibility());
        assertNotNull(activity.findViewById(IdRes.tv_result));
    }

    @Test
    public void withoutAnInterstitialTheResultDialogOpensAtOnce() throws Exception {
        saveIds(null, null);
        openMenu();
        GameFragment game = winARound();
        // With no interstitial, layoutAd stays GONE and the dialog is already open after the
        // round's 1300 ms.
        assertEquals(View.GONE, game.binding.layoutAd.getVisibility());
        assertNotNull(activity.findViewById(IdRes.tv_result));
    }

    @Test
    public void onResumeAnAdHeldOverTwentyMinutesIsLoadedAgain() throws Exception {
        saveIds("inter-unit-1", "reward-unit-1");
        openMenu();
        RewardedAd oldReward = ads.rewardedAd;
        InterstitialAd keptInter = ads.interstitialAd;
        // The rewarded ad is 21 minutes old and the interstitial 19. Only the one past twenty
        // minutes must be replaced on resume; the other is kept as the same instance.
        ads.rewardLoadTime = System.currentTimeMillis() - 21 * 60_000;
        ads.interLoadTime = System.currentTimeMillis() - 19 * 60_000;

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ads.rewardedAd);
        assertNotSame(oldReward, ads.rewardedAd);
        assertSame(keptInter, ads.interstitialAd);
    }

    @Test
    public void anAdClickIsReportedToTheGameServer() throws Exception {
        // Starts a local GameServer on 8765; the finally block stops it even when an assert fails.
        GameServer server = new GameServer().start(8765);
        try {
            // Sets a device id only when none is set, keeping any id the app already has.
            if (App.androidId == null) App.androidId = "test-device";
            // Fires the click callback directly, with no ad shown. The server must then record
            // exactly one click whose form field "click" is "1".
            new InterstitialFullScreenCallback(new InterstitialLoadCallback(ads)).onAdClicked();
            // The report arrives asynchronously, so waitFor polls the server's counter for up to
            // about 5 s.
            waitFor(() -> server.clicks.get() == 1);
            assertEquals("1", server.forms.get(0).get("click"));
        } finally {
            server.stop();
        }
    }
}
