// Stand-in (stubs/) for Play Billing's BillingFlowParams.SubscriptionUpdateParams: the purchase being replaced, if any.
package purchase;

public class UpdateParams {
    public String oldToken;
    public int mode;
    public String externalId;
}
