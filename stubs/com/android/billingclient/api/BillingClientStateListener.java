// Stand-in (stubs/) for Play Billing's BillingClientStateListener: told when the connection is set up or lost.
package com.android.billingclient.api;

import w2.d_2;

public interface BillingClientStateListener {
    void onBillingSetupFinished(d_2 billingResult);

    void onBillingServiceDisconnected();
}
