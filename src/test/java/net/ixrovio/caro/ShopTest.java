/*
 * Robolectric tests of the shop against the billing client's built-in catalogue, which prices
 * coins_100 at $0.99 and coins_500 at $3.99. reset() saves app data listing three products, one of
 * them missing from that catalogue, and sets the client's next answer to unpaid. openShop builds
 * the activity and opens the menu from the login fragment, which connects billing. It then taps
 * the store button and lays out the list so its rows exist. buy taps a row, returns the text of
 * the notice that appears and closes it; the tests check that text, the coin balance, and the
 * purchases left unconsumed.
 */
package net.ixrovio.caro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.caro.main.AdManager;
import app.caro.main.BillingManager;
import app.caro.main.IdRes;
import app.caro.main.StringRes;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import java.util.LinkedHashMap;

import net.ixrovio.caro.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void reset() {
        BillingManager.instance = null;
        AdManager.instance = null;
        holders.ApiHolder.instance = null;
        App.textLive.setValue(null);
        // The next answer is held in a static field, so it outlives a test; 0 makes every flow end
        // unpaid unless a test sets another state.
        BillingClientImpl.answerNextPurchase(0);
        Data data = new Data();
        data.interId = "inter-unit-1";
        data.iap = new LinkedHashMap<>();
        data.iap.put("coins_100", iap("100 coins", 100));
        data.iap.put("coins_500", iap("500 coins", 500));
        // The client returns no details for an id outside its catalogue, so the shop lists only
        // two of these three products.
        data.iap.put("coins_gone", iap("gone", 9)); // not in the store's catalogue
        App.saveData(data);
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static IAP iap(String title, int coin) {
        IAP iap = new IAP();
        iap.title = title;
        iap.coin = coin;
        return iap;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(IdRes.nav_host_fragment_activity_main);
        // The navigation host's primary child fragment is the screen currently shown; openShop
        // casts it to LoginFragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The login's answer opens the menu (connecting billing); then the store button opens the shop. */
    private void openShop() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((LoginFragment) current()).openMainMenu();
        idle();
        activity.findViewById(IdRes.btn_store).performClick();
        idle();
        assertEquals(IdRes.navigation_shop, activity.navController.getCurrentDestination().getId());
        list = activity.findViewById(IdRes.recycler_view);
        // RecyclerView creates view holders only after measure and layout; without this,
        // findViewHolderForAdapterPosition returns null and text() and buy() would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private String text(int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a product and returns the notice it brought up, closing it. */
    private String buy(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        TextView content = activity.findViewById(IdRes.tv_content);
        assertNotNull(content);
        String notice = content.getText().toString();
        activity.findViewById(IdRes.btn_close).performClick();
        return notice;
    }

    @Test
    public void theShopListsTheStoreProductsWithPricesAndGoesBack() {
        openShop();
        // Two rows, not three, because coins_gone has no store details.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("100 coins", text(0, IdRes.tv_title));
        assertEquals("+100", text(0, IdRes.tv_coin));
        // The price text comes from the client's catalogue; the saved data holds only the title
        // and the coin count.
        assertEquals("$0.99", text(0, IdRes.tv_price));
        assertEquals("500 coins", text(1, IdRes.tv_title));
        assertEquals("$3.99", text(1, IdRes.tv_price));

        activity.findViewById(IdRes.btn_back).performClick();
        idle();
        assertEquals(IdRes.navigation_menu, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void anUnpaidPurchaseEndsInTheCancelNoticeAndFreesTheShop() {
        openShop();
        long coins = App.getCoin();
        // Two rounds: if the purchasing flag stayed set after a cancel, the second tap would show
        // the pending notice instead.
        for (int i = 0; i < 2; i++) {
            assertEquals(activity.getString(StringRes.title_purchase_canceled), buy(0));
            assertFalse(BillingManager.getInstance().purchasing);
        }
        assertEquals(coins, App.getCoin());
    }

    @Test
    public void aPaidPurchaseIsConsumedAndAddsCoinsAndVip() {
        openShop();
        AdManager ads = AdManager.getInstance();
        assertNotNull(ads.interstitialAd);
        long coins = App.getCoin();

        // Answer 1 means purchased; row 1 is coins_500, so the balance must grow by exactly 500.
        BillingClientImpl.answerNextPurchase(1);
        assertEquals(activity.getString(StringRes.payment_successful), buy(1));
        assertEquals(coins + 500, App.getCoin());
        assertTrue(App.prefs.getBoolean("vip", false));
        // Becoming vip drops the loaded interstitial and clears the saved interstitial unit id.
        assertNull(ads.interstitialAd);
        assertNull(App.loadData().interId);
        // An empty unconsumed list shows the purchase was consumed after it was credited.
        assertTrue(((BillingClientImpl) BillingManager.getInstance().billingClient).unconsumedPurchases().isEmpty());
    }

    @Test
    public void aPendingPurchaseOrATapDuringOneOnlyShowsPending() {
        openShop();
        long coins = App.getCoin();
        String pending = activity.getString(StringRes.title_purchase_pending);

        // Answer 4 means pending: the notice appears, but no coins are added.
        BillingClientImpl.answerNextPurchase(4);
        assertEquals(pending, buy(0));
        assertEquals(coins, App.getCoin());

        // While a purchase runs, a tap launches no second flow (the store would answer paid).
        BillingClientImpl.answerNextPurchase(1);
        // With the flag forced on, a launched flow would pay 500 coins, so an unchanged balance
        // proves that no flow started.
        BillingManager.getInstance().purchasing = true;
        assertEquals(pending, buy(1));
        assertEquals(coins, App.getCoin());
        // No flow used the answer of 1, so it is still stored; setting it back to 0 keeps it from
        // paying a later flow.
        BillingClientImpl.answerNextPurchase(0);
    }

    @Test
    public void connectingRestoresPaidPurchasesButNotPendingOnes() throws Exception {
        // The client is fetched before openShop so its purchase list can be filled before the menu
        // connects billing.
        BillingClientImpl store = (BillingClientImpl) BillingManager.getInstance().billingClient;
        store.purchases.add(new Purchase("{\"productId\":\"coins_100\",\"purchaseState\":1,\"purchaseToken\":\"t1\"}"));
        // purchaseState 4 is pending, so this purchase must be neither credited nor consumed.
        store.purchases.add(new Purchase("{\"productId\":\"coins_500\",\"purchaseState\":4,\"purchaseToken\":\"t2\"}"));
        long coins = App.getCoin();

        openShop();
        // Only t1 (state 1, coins_100) is credited and consumed: 100 coins are added, and t2 alone
        // remains.
        assertEquals(coins + 100, App.getCoin());
        assertEquals(1, store.unconsumedPurchases().size());
        assertEquals("t2", store.unconsumedPurchases().get(0).getPurchaseToken());
    }
}
