// Stand-in (stubs/) for Play Billing's PurchasesResponseListener: given the purchases a query found (the app's method name).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void checkLastPurchases(List purchases);
}
