// Stand-in (stubs/) for Play Billing's internal table of fixed BillingResults (no public name): the service is disconnected, the product type is invalid.
package com.android.billingclient.api;

public final class BillingResults {
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult INVALID_PRODUCT_TYPE = new BillingResult(5, "Invalid product type.");
}
