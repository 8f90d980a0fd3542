// Stand-in (stubs/) for Play Billing's ProductDetails under the name the first commit uses; one class with billing.ProductInfo (c = product id, a() = one-time offer).
package w2;

import billing.ProductInfo;

public class g extends ProductInfo {
    public final String c;
    public final f_2 offer;

    public g(String c, f_2 offer) {
        this.c = c;
        this.offer = offer;
    }

    public f_2 a() {
        return offer;
    }

    @Override
    public f_2 getOfferDetails() {
        return offer;
    }

    @Override
    public String getSku() {
        return c;
    }
}
