// Stand-in (stubs/) for Play Billing's PendingPurchasesParams (kind 15 = one-time products enabled).
package com.android.billingclient.api;

public class PendingPurchasesParams {
    public final int kind;

    public PendingPurchasesParams(int kind) {
        this.kind = kind;
    }
}
