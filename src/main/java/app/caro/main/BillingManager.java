/*
 * Wraps the Play Billing client for one-time in-app products. A single lazily created instance
 * holds the client and two LiveData holders, purchaseState and productsState, that other classes
 * post results into. Purchase updates go to PurchaseUpdateListener. That listener calls
 * handlePurchase, which consumes the purchase and lets BillingTask credit coins when the consume
 * succeeds. A second constructor reuses the same three Object fields for unrelated values and
 * builds no client.
 */
package app.caro.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import billing.PlayBillingClient;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientTesting;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;

import java.util.LinkedHashMap;

import net.ixrovio.caro.App;
import net.ixrovio.caro.Data;
import net.ixrovio.caro.IAP;

public final class BillingManager {
    public static BillingManager instance;
    /**
     * Typed as Object because the second constructor stores a Context here; with the billing
     * constructor it is a MutableLiveData.
     */
    public final Object purchaseState;
    public boolean purchasing;
    public final Object productsState;
    public final Object billingClient;

    /**
     * Builds the billing client from App.instance with a PurchaseUpdateListener bound to this
     * manager.
     */
    public BillingManager() {
        this.purchaseState = new MutableLiveData<Object>();
        this.productsState = new MutableLiveData<Object>();
        App app = App.instance;
        PlayBillingClient.Builder builder = new PlayBillingClient.Builder(app);
        builder.listener = new PurchaseUpdateListener(this);
        builder.pendingPurchasesParams = new PendingPurchasesParams(15);
        // These checks run after the builder fields are set. In this method only a null
        // App.instance can trigger one, and it throws IllegalArgumentException.
        if (app == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingPurchasesParams == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        BillingClientImpl client;
        // The listener was assigned above, so this branch is the one taken. The client reports
        // purchase updates to that PurchaseUpdateListener.
        if (builder.listener != null) {
            PendingPurchasesParams pendingParams = builder.pendingPurchasesParams;
            PurchaseUpdateListener purchaseLogic = (PurchaseUpdateListener) builder.listener;
            client = builder.useTestingClient() ? new BillingClientTesting(pendingParams, app, purchaseLogic) : new BillingClientImpl(pendingParams, app, purchaseLogic);
        } else {
            PendingPurchasesParams pendingParams = builder.pendingPurchasesParams;
            client = builder.useTestingClient() ? new BillingClientTesting(pendingParams, app) : new BillingClientImpl(pendingParams, app);
        }
        this.billingClient = client;
    }

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Consumes a purchase only when productId matches an entry in the stored IAP map. An unknown
     * product, or a missing map, returns silently without consuming.
     */
    public final void handlePurchase(String productId, String purchaseToken) {
        Data data = App.loadData();
        LinkedHashMap links = (LinkedHashMap) data.iap;
        if (links == null) return;
        IAP iapNew = (IAP) links.get(productId);
        if (iapNew == null) return;
        // The token check comes after the product lookup, so a null token throws only for a known
        // product.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeParams params = new ConsumeParams();
        params.purchaseToken = purchaseToken;
        BillingClientImpl client = (BillingClientImpl) this.billingClient;
        // BillingTask's onConsumeResponse receives the result and credits that IAP's coins when
        // the response code is 0.
        client.consumeAsync(params, new BillingTask(this, iapNew, 0));
    }

    /**
     * Stores the context, name and open-helper callback in the three Object fields and the flag in
     * purchasing. No billing client is made.
     */
    public BillingManager(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean flag) {
        this.purchaseState = context;
        this.productsState = name;
        this.billingClient = callback;
        this.purchasing = flag;
    }
}
