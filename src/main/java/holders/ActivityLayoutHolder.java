/*
 * Serves as the billing client's connection listener, or as a plain pair of values. Kind 6 waits
 * for setup to finish and, on success, asks for the details of every IAP product id. BillingTask
 * kind 1 receives those details together with the manager and the product map. Kind 26 only
 * carries a product details object and its offer token.
 */
package holders;

import android.util.Log;

import api.ProductQuery;

import app.caro.main.BillingManager;
import app.caro.main.BillingTask;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * kind 6: the billing connection listener; once connected it queries the details of the IAP
 * products (first = BillingManager, second = the IAP map by product id).
 * kind 26: the (product details, offer token) pair a purchase is launched with.
 */
public final class ActivityLayoutHolder implements BillingClientStateListener {
    public final int kind;
    /**
     * The meaning of first and second depends on kind, as the class comment describes. They are
     * cast without checks, so the wrong types throw ClassCastException.
     */
    public Object first;
    public Object second;

    public ActivityLayoutHolder(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ActivityLayoutHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        switch (kind) {
            case 6: {
                Log.v("onBillingSetupFinished", billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                // Response code 0 is the billing library's OK. On any other code nothing is
                // queried, and the products stay unpublished.
                if (billingResult.getResponseCode() != 0) {
                    return;
                }
                BillingManager billingManager = (BillingManager) first;
                LinkedHashMap iapMap = (LinkedHashMap) second;
                BillingClientImpl client = (BillingClientImpl) billingManager.billingClient;
                // The product ids come from the map's keys, in insertion order because the map is
                // a LinkedHashMap. "inapp" selects one-time products.
                client.queryProductDetailsAsync(new ArrayList<String>(iapMap.keySet()), "inapp",
                        new BillingTask(new ProductQuery(billingManager), iapMap, 1));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs the disconnect. No reconnect is attempted here.
        Log.v("onBillingServiceDisconnected", "kind " + kind);
    }
}
