// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): a stored event (a = id, b = context, c = event).
package h3;

public class b_2 {
    public final long a;
    public final Object b;
    public final a3.j_2 c;

    public b_2(long a, Object b, a3.j_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
