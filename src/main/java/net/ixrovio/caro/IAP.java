/*
 * Holds title and price strings, an int coin count and a billing ProductDetails.
 */
package net.ixrovio.caro;

import com.android.billingclient.api.ProductDetails;

public class IAP {
    public String title, price;
    public int coin;
    public ProductDetails productDetails;

}
