// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): the transport context (a = backend name, b = extras, c = priority).
package a3;

public class l_2 {
    public final String a;
    public final byte[] b;
    public final x2.c_2 c;

    public l_2(String a, byte[] b, x2.c_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static k_2 a() {
        return new k_2();
    }
}
