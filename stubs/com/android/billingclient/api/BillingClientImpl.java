// Stand-in (stubs/) for Play Billing's BillingClientImpl (= billing.PlayBillingClient): a store that answers on the calling thread from its own catalogue.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import billing.FlowParams;
import billing.PlayBillingClient;
import billing.ProductParams;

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

public class BillingClientImpl extends PlayBillingClient {
    // What the next purchase flow answers: 0 = unpaid (user canceled), else the purchaseState
    // of the purchase it returns (1 = purchased, 4 = pending). Set only by a test.
    private static int nextPurchaseState;
    private static int tokenCount;

    public final PendingPurchasesParams pendingParams;
    public final Context context;
    public final PurchasesUpdatedListener listener;
    // The store's catalogue: product id -> price text.
    public final Map<String, String> catalogue = new LinkedHashMap<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public boolean ready;
    private Handler handler;

    public BillingClientImpl(PendingPurchasesParams pendingParams, Context context, PurchasesUpdatedListener listener) {
        this.pendingParams = pendingParams;
        this.context = context;
        this.listener = listener;
        catalogue.put("coins_100", "$0.99");
        catalogue.put("coins_500", "$3.99");
    }

    public BillingClientImpl(PendingPurchasesParams pendingParams, Context context) {
        this(pendingParams, context, null);
    }

    /** Test hook: the next purchase flow is paid with this purchaseState (1 = purchased, 4 = pending). */
    public static void answerNextPurchase(int purchaseState) {
        nextPurchaseState = purchaseState;
    }

    /** The stand-in is connected at once. */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(0, ""));
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers the details of the catalogue's one-time ("inapp") products among productIds. */
    public void queryProductDetailsAsync(List<String> productIds, String productType, ProductDetailsResponseListener detailsListener) {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (String id : productIds) {
            String price = catalogue.get(id);
            if (price != null && "inapp".equals(productType)) {
                details.add(new ProductDetails(id, new ProductDetails.OneTimePurchaseOfferDetails(price, "offer-" + id)));
            }
        }
        detailsListener.onProductDetailsResponse(details);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, FlowParams params) {
        if (!ready) {
            listener.onPurchasesUpdated(BillingResults.SERVICE_DISCONNECTED, null);
            return BillingResults.SERVICE_DISCONNECTED;
        }
        int state = nextPurchaseState;
        nextPurchaseState = 0;
        if (state == 0) {
            BillingResult canceled = new BillingResult(1, "User canceled.");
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
        BillingResult ok = new BillingResult(0, "");
        listener.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        return ok;
    }

    /** Removes the purchase with the token; 8 (item not owned) for an unknown token. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(params.purchaseToken)) {
                it.remove();
                consumeListener.onConsumeResponse(new BillingResult(0, ""));
                return;
            }
        }
        consumeListener.onConsumeResponse(new BillingResult(8, "Item not owned."));
    }

    /** The purchases not consumed yet, as the purchase query answers them. */
    public List<Purchase> unconsumedPurchases() {
        return new ArrayList<>(purchases);
    }

    /** Logs a billing event (reason, request type, result). */
    public void logEvent(int reason, int type, BillingResult result) {
        Log.v("BillingClient", "event " + reason + " type " + type + ": " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    /** Runs task on executor and returns its future; onTimeout is posted only when it is still running. */
    public static Future runWithTimeout(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask future = new FutureTask(task);
        executor.execute(future);
        if (!future.isDone()) {
            handler.postDelayed(onTimeout, timeoutMillis);
        }
        return future;
    }

    /** The main-thread handler. */
    public Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The executor: the stand-in runs its work on the calling thread. */
    public Executor executor() {
        return Runnable::run;
    }

    /** The result reported when a request could not be scheduled. */
    public BillingResult notScheduledResult() {
        return ready ? new BillingResult(6, "Request could not be scheduled.") : BillingResults.SERVICE_DISCONNECTED;
    }
}
