// Stand-in (stubs/) for Play Billing's timeout task; kind 11: the purchase query timed out, the listener gets no purchases.
package f0;

import com.android.billingclient.api.PurchasesResponseListener;

import com.google.android.gms.internal.play_billing.zzco;

import w2.a_2;
import w2.d_2;

public class e_2 implements Runnable {
    public final a_2 client;
    public final PurchasesResponseListener listener;
    public final int kind;

    public e_2(a_2 client, PurchasesResponseListener listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                client.u(24, 9, new d_2(-3, "Timeout communicating with service."));
                listener.checkLastPurchases(zzco.zzl());
                break;
        }
    }
}
