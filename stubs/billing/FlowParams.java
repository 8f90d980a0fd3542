// Stand-in (stubs/) for Play Billing's BillingFlowParams: the fields the purchase tap fills.
package billing;

import java.util.List;

import purchase.UpdateParams;

public class FlowParams {
    public boolean hasSku;
    public String accountId;
    public String profileId;
    public UpdateParams updateParams;
    public List extras;
    public boolean legacyFlow;
    public List productParams;
}
