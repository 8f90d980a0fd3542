// Stand-in (stubs/) for Play Billing's ProductDetailsResponseListener: given the details (ProductDetails) of the queried products.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(ArrayList productDetails);
}
