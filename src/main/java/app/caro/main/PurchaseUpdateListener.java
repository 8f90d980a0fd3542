/*
 * Turns Play Billing purchase results into user messages and consume calls on the owning
 * BillingManager. onPurchasesUpdated handles results of a purchase flow. checkLastPurchases
 * handles an existing purchase list, such as the one queried after product details load. In both,
 * every non-null purchase that is not pending is passed to handlePurchase by its first product id
 * and token.
 */
package app.caro.main;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import net.ixrovio.caro.App;

public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener, com.android.billingclient.api.PurchasesResponseListener {
    public final BillingManager owner;

    public PurchaseUpdateListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    /**
     * Always clears purchasing and posts FALSE first, whatever the response code.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingManager billingManager = this.owner;
        billingManager.purchasing = false;
        ((MutableLiveData<Object>) billingManager.purchaseState).setValue(Boolean.FALSE);
        Log.v("onPurchasesUpdated", billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        int i = billingResult.getResponseCode();
        // On code 0 each purchase is checked. A missing purchaseState reads as 1, so such a
        // purchase is consumed rather than treated as pending.
        if (i == 0) {
            if (list == null || list.isEmpty()) {
                return;
            }
            for (Purchase next : (List<Purchase>) list) {
                if (next != null) {
                    // Purchase state 4 marks a pending purchase.
                    if (next.c.optInt("purchaseState", 1) == 4) {
                        App.loadStringResource(StringRes.title_purchase_pending);
                    }
                    if (next.c.optInt("purchaseState", 1) != 4) {
                        billingManager.handlePurchase((String) next.getProducts().get(0), next.getPurchaseToken());
                    }
                }
            }
        } else if (i == 1) {
            App.loadStringResource(StringRes.title_purchase_canceled);
        } else if (i == 5) {
            App.loadStringResource(StringRes.title_purchase_pending);
        } else if (i != 7) {
            App.loadStringResource(StringRes.title_purchase_failed);
        } else {
            App.loadStringResource(StringRes.title_purchase_pending);
        }
    }

    /**
     * Consumes every listed purchase that is not in state 4. Pending purchases are skipped
     * silently, with no message.
     */
    public void checkLastPurchases(List list) {
        this.owner.getClass();
        Log.v("checkLastPurchase", String.valueOf(list.size()));
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            if (purchase != null && purchase.c.optInt("purchaseState", 1) != 4) {
                Log.v("checkLastPurchase", (String) purchase.getProducts().get(0));
                this.owner.handlePurchase((String) purchase.getProducts().get(0), purchase.getPurchaseToken());
            }
        }
    }
}
