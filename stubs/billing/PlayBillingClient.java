// Stand-in (stubs/) for Play Billing's BillingClient and its Builder under the name the first commit uses; BillingClientImpl is the client that does the work.
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

public abstract class PlayBillingClient {
    public abstract BillingResult launchBillingFlow(Activity activity, FlowParams params);

    /** Play Billing's BillingClient.Builder: the pending-purchases params and the purchases listener it is given. */
    public static class Builder {
        public final Context context;
        public PendingPurchasesParams pendingPurchasesParams;
        public PurchasesUpdatedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the testing client (BillingClientTesting) is wanted; the stand-in store always answers no. */
        public boolean useTestingClient() {
            return false;
        }
    }
}
