// Stand-in (stubs/) for Play Billing's ConsumeResponseListener: told the result of consuming a purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult);
}
