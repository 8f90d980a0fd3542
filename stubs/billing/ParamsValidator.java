// Stand-in (stubs/) for Play Billing's check of each BillingFlowParams.ProductDetailsParams: none may be null.
package billing;

import com.google.android.gms.internal.play_billing.zzbe;

import java.util.function.Consumer;

public class ParamsValidator implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        zzbe.zzc(params, "ProductDetailsParams cannot be null.");
    }
}
