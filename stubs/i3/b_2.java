// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): a unit of work run in a transaction.
package i3;

public interface b_2 {
    Object a();
}
