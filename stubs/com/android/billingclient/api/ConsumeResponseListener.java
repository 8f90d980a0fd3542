// Stand-in (stubs/) for Play Billing's ConsumeResponseListener: told the result of consuming a purchase.
package com.android.billingclient.api;

import w2.d_2;

public interface ConsumeResponseListener {
    void onConsumeResponse(d_2 billingResult);
}
