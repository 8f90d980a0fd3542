// Stand-in (stubs/) for Play Billing's ProductDetails under the name the first commit uses; w2.g is the class that holds the data.
package billing;

import java.util.List;

import w2.f_2;

public abstract class ProductInfo {
    // Offers of a subscription; null for one-time products.
    public List subscriptionOfferDetails;

    public abstract f_2 getOfferDetails();

    public abstract String getSku();
}
