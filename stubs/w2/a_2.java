// Stand-in (stubs/) for Play Billing's BillingClient implementation (= billing.PlayBillingClient): a store that answers on the calling thread from its own catalogue.
package w2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import billing.FlowParams;
import billing.PlayBillingClient;
import billing.ProductParams;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 extends PlayBillingClient {
    // What the next purchase flow answers: 0 = unpaid (user canceled), else the purchaseState
    // of the purchase it returns (1 = purchased, 4 = pending). Set only by a test.
    private static int nextPurchaseState;
    private static int tokenCount;

    public final s1.c_2 pendingParams;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    // The store's catalogue: product id -> price text.
    public final Map<String, String> catalogue = new LinkedHashMap<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public boolean ready;
    private Handler handler;

    public a_2(s1.c_2 pendingParams, Context context, PurchasesUpdatedListener listener) {
        this.pendingParams = pendingParams;
        this.context = context;
        this.listener = listener;
        catalogue.put("coins_100", "$0.99");
        catalogue.put("coins_500", "$3.99");
    }

    public a_2(s1.c_2 pendingParams, Context context) {
        this(pendingParams, context, null);
    }

    /** Test hook: the next purchase flow is paid with this purchaseState (1 = purchased, 4 = pending). */
    public static void answerNextPurchase(int purchaseState) {
        nextPurchaseState = purchaseState;
    }

    /** startConnection: the stand-in is connected at once. */
    public void e(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new d_2(0, ""));
    }

    /** isReady. */
    public boolean b() {
        return ready;
    }

    /** Answers the details of the catalogue's one-time ("inapp") products among productIds. */
    public void queryProductDetailsAsync(List<String> productIds, String productType, ProductDetailsResponseListener detailsListener) {
        ArrayList<g> details = new ArrayList<>();
        for (String id : productIds) {
            String price = catalogue.get(id);
            if (price != null && "inapp".equals(productType)) {
                details.add(new g(id, new f_2(price, "offer-" + id)));
            }
        }
        detailsListener.onProductDetailsResponse(details);
    }

    @Override
    public d_2 launchBillingFlow(Activity activity, FlowParams params) {
        if (!ready) {
            listener.onPurchasesUpdated(y_2.i, null);
            return y_2.i;
        }
        int state = nextPurchaseState;
        nextPurchaseState = 0;
        if (state == 0) {
            d_2 canceled = new d_2(1, "User canceled.");
            listener.onPurchasesUpdated(canceled, null);
            return canceled;
        }
        String productId = ((ProductParams) params.productParams.get(0)).productDetails.getSku();
        Purchase purchase;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.stand-in-" + (++tokenCount));
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", state);
            json.put("purchaseToken", "token-" + tokenCount);
            purchase = new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        purchases.add(purchase);
        d_2 ok = new d_2(0, "");
        listener.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        return ok;
    }

    /** consume: removes the purchase with the token; 8 (item not owned) for an unknown token. */
    public void a(androidx.emoji2.text.s_2 params, ConsumeResponseListener consumeListener) {
        for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
            if (it.next().b().equals(params.e)) {
                it.remove();
                consumeListener.onConsumeResponse(new d_2(0, ""));
                return;
            }
        }
        consumeListener.onConsumeResponse(new d_2(8, "Item not owned."));
    }

    /** The purchases not consumed yet, as the purchase query answers them. */
    public List<Purchase> unconsumedPurchases() {
        return new ArrayList<>(purchases);
    }

    /** Logs a billing event (reason, request type, result). */
    public void u(int reason, int type, d_2 result) {
        Log.v("BillingClient", "event " + reason + " type " + type + ": " + result.a + " " + result.b);
    }

    /** Runs task on executor and returns its future; onTimeout is posted only when it is still running. */
    public static Future f(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask future = new FutureTask(task);
        executor.execute(future);
        if (!future.isDone()) {
            handler.postDelayed(onTimeout, timeoutMillis);
        }
        return future;
    }

    /** The main-thread handler. */
    public Handler s() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The executor: the stand-in runs its work on the calling thread. */
    public Executor j() {
        return Runnable::run;
    }

    /** The result reported when a request could not be scheduled. */
    public d_2 g() {
        return ready ? new d_2(6, "Request could not be scheduled.") : y_2.i;
    }
}
