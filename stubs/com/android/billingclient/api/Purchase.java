// Stand-in (stubs/) for Play Billing's Purchase: the purchase JSON (c), its product ids (a()) and token (b()).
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

    public List a() {
        ArrayList ids = new ArrayList();
        ids.add(c.optString("productId"));
        return ids;
    }

    public String b() {
        return c.optString("purchaseToken");
    }
}
