// Stand-in (stubs/) for Play Billing's BillingResult under the name the first commit uses: a = response code, b = debug message.
package w2;

public class d_2 {
    public final int a;
    public final String b;

    public d_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
