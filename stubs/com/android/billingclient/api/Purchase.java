// Stand-in (stubs/) for Play Billing's Purchase: the purchase JSON (c), its product ids and token.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }

    public List getProducts() {
        ArrayList ids = new ArrayList();
        ids.add(c.optString("productId"));
        return ids;
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }
}
