// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): the reason an event was dropped.
package d3;

public enum c_2 {
    INVALID_PAYLOD
}
