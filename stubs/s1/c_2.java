// Stand-in (stubs/) for Play Billing's PendingPurchasesParams under the name the first commit uses (kind 15 = one-time products enabled).
package s1;

public class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
