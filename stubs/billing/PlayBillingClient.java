// Stand-in (stubs/) for Play Billing's BillingClient under the name the first commit uses; w2.a_2 is the client that does the work.
package billing;

import android.app.Activity;

import w2.d_2;

public abstract class PlayBillingClient {
    public abstract d_2 launchBillingFlow(Activity activity, FlowParams params);
}
