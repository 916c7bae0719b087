// Stand-in for the Play Billing library's Purchase: its JSON (c), token (a()) and product ids (b()).
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
  public final JSONObject c;

  /**
   * Takes only the JSON; the Play Billing constructor also takes the signature.
   */
  public Purchase(String originalJson) throws JSONException {
    this.c = new JSONObject(originalJson);
  }

  public String a() {
    return c.optString("purchaseToken", null);
  }

  public ArrayList<String> b() {
    ArrayList<String> skus = new ArrayList<>();
    JSONArray productIds = c.optJSONArray("productIds");
    if (productIds != null) {
      for (int i = 0; i < productIds.length(); i++) {
        skus.add(productIds.optString(i));
      }
    } else if (c.has("productId")) {
      skus.add(c.optString("productId"));
    }
    return skus;
  }
}
