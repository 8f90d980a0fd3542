// Stand-in (stubs/) for Play Billing's PurchasesUpdatedListener: told the result of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

import w2.d_2;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(d_2 billingResult, List purchases);
}
