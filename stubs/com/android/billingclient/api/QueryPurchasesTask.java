// Stand-in (stubs/) for Play Billing's internal queryPurchasesAsync task (no public name): hands the client's unconsumed purchases to the listener.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public class QueryPurchasesTask implements Callable<Object> {
    public final BillingClientImpl client;
    public final PurchasesResponseListener listener;

    public QueryPurchasesTask(BillingClientImpl client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.checkLastPurchases(client.unconsumedPurchases());
        return null;
    }
}
