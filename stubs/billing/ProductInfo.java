// Stand-in (stubs/) for Play Billing's ProductDetails under the name the first commit uses; com.android.billingclient.api.ProductDetails is the class that holds the data.
package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public abstract class ProductInfo {
    // Offers of a subscription; null for one-time products.
    public List subscriptionOfferDetails;

    public abstract ProductDetails.OneTimePurchaseOfferDetails getOfferDetails();

    public abstract String getSku();
}
