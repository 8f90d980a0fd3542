// Stand-in (stubs/) for Play Billing's ProductDetails; one class with billing.ProductInfo: the product id and the one-time offer.
package com.android.billingclient.api;

import billing.ProductInfo;

public class ProductDetails extends ProductInfo {
    private final String productId;
    public final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String productId, OneTimePurchaseOfferDetails offer) {
        this.productId = productId;
        this.offer = offer;
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    @Override
    public OneTimePurchaseOfferDetails getOfferDetails() {
        return offer;
    }

    @Override
    public String getSku() {
        return productId;
    }

    /** Play Billing's ProductDetails.OneTimePurchaseOfferDetails: the formatted price and the offer token. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        public final String offerToken;

        public OneTimePurchaseOfferDetails(String formattedPrice, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.offerToken = offerToken;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
