// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): one metadata row (a = name, b = value).
package h3;

public class i_2 {
    public final String a;
    public final String b;

    public i_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
