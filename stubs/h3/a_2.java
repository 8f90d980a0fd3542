// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): the store's config (b = events per load).
package h3;

public class a_2 {
    public int b;
}
