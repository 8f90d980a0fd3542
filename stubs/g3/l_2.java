// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): the uploader (c = event store, i = client-health store).
package g3;

public class l_2 {
    public Object c;
    public Object i;
}
