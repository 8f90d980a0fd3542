// Stand-in (stubs/) for Play Billing's table of fixed BillingResults: i = not connected, e = bad product type.
package w2;

public final class y_2 {
    public static final d_2 i = new d_2(-1, "Service connection is disconnected.");
    public static final d_2 e = new d_2(5, "Invalid product type.");
}
