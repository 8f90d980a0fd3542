// Stand-in (stubs/) for Play Billing's ProductDetails.OneTimePurchaseOfferDetails: a = formatted price, and the offer token.
package w2;

public class f_2 {
    public final String a;
    public final String offerToken;

    public f_2(String a, String offerToken) {
        this.a = a;
        this.offerToken = offerToken;
    }
}
