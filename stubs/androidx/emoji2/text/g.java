// Stand-in (stubs/) for Play Billing's BillingClient.Builder under the name the first commit uses: a = pending-purchases params, c = purchases listener.
package androidx.emoji2.text;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class g {
    public final Context context;
    public s1.c_2 a;
    public PurchasesUpdatedListener c;

    public g(Context context) {
        this.context = context;
    }

    /** Whether the alternative client (w2.t_2) is wanted; the stand-in store always answers no. */
    public boolean a() {
        return false;
    }
}
