// Stand-in (stubs/) for Play Billing's ConsumeParams: the token of the purchase to consume.
package com.android.billingclient.api;

public class ConsumeParams {
    public String purchaseToken;
}
