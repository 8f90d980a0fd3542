// Stand-in (stubs/) for a datatransport event-store internal carried in BillingTask's never-called a()/apply(): the transport context builder.
package a3;

public class k_2 {
    public String a;
    public byte[] c;
    public x2.c_2 d;

    public k_2 H(String a) {
        this.a = a;
        return this;
    }

    public l_2 g() {
        return new l_2(a, c, d);
    }
}
