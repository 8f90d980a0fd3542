// Stand-in (stubs/) for Play Billing's queryPurchases task: hands the client's unconsumed purchases to the listener.
package w2;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.concurrent.Callable;

public class j_2 implements Callable<Object> {
    public final a_2 client;
    public final PurchasesResponseListener listener;

    public j_2(a_2 client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.checkLastPurchases(client.unconsumedPurchases());
        return null;
    }
}
