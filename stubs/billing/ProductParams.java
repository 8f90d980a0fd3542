// Stand-in (stubs/) for Play Billing's BillingFlowParams.ProductDetailsParams: built from the (product details, offer token) pair.
package billing;

import holders.ActivityLayoutHolder;

public class ProductParams {
    public final ProductInfo productDetails;
    public final String offerToken;

    public ProductParams(ActivityLayoutHolder pair) {
        this.productDetails = (ProductInfo) pair.first;
        this.offerToken = (String) pair.second;
    }
}
