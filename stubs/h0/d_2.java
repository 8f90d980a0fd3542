// Stand-in (stubs/) for a library callback type named only by BillingManager's unused second constructor.
package h0;

public class d_2 {
}
