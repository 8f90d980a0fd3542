// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): the event priority.
package x2;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
