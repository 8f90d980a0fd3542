// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): a function applied to the database.
package h3;

public interface h_2 {
    Object apply(Object obj);
}
