// Stand-in (stubs/) for Play Billing's BillingClientTesting, the client a builder picks for billing overrides; the stand-in store never picks it and it behaves as BillingClientImpl.
package com.android.billingclient.api;

import android.content.Context;

public class BillingClientTesting extends BillingClientImpl {
    public BillingClientTesting(PendingPurchasesParams pendingParams, Context context, PurchasesUpdatedListener listener) {
        super(pendingParams, context, listener);
    }

    public BillingClientTesting(PendingPurchasesParams pendingParams, Context context) {
        super(pendingParams, context);
    }
}
