// Stand-in for the Play Billing library's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

import k.a.a.a.g;

public interface SkuDetailsResponseListener {
  void onSkuDetailsResponse(g billingResult, List<SkuDetails> skuDetailsList);
}
