// Stand-in (stubs/) for Play Billing's internal timeout task (no public name); kind 11: the purchase query timed out, the listener gets no purchases.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzco;

public class TimeoutTask implements Runnable {
    public final BillingClientImpl client;
    public final PurchasesResponseListener listener;
    public final int kind;

    public TimeoutTask(BillingClientImpl client, PurchasesResponseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                client.logEvent(24, 9, new BillingResult(-3, "Timeout communicating with service."));
                listener.checkLastPurchases(zzco.zzl());
                break;
        }
    }
}
