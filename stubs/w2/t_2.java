// Stand-in (stubs/) for Play Billing's alternative client class; the stand-in store never picks it and it behaves as w2.a_2.
package w2;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class t_2 extends a_2 {
    public t_2(s1.c_2 pendingParams, Context context, PurchasesUpdatedListener listener) {
        super(pendingParams, context, listener);
    }

    public t_2(s1.c_2 pendingParams, Context context) {
        super(pendingParams, context);
    }
}
