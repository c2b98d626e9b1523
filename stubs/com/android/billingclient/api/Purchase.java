// Stand-in for the Play Billing Purchase: a signed purchase JSON. Only a test's own call makes one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    /** Original JSON (the signed data). */
    public final String a;
    /** Signature. */
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /** getPurchaseState: 4 in the JSON is pending (as Billing 4.x), 0 unspecified, everything else
     * purchased, so a test's purchase reports the state it was made with. */
    public int a() {
        int state = c.optInt("purchaseState", 1);
        return state == 4 ? PurchaseState.PENDING
                : state == 0 ? PurchaseState.UNSPECIFIED_STATE : PurchaseState.PURCHASED;
    }

    /** getSkus: "productIds", or else the single "productId". */
    public ArrayList<String> b() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int index = 0; index < ids.length(); index++) {
                skus.add(ids.optString(index));
            }
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
