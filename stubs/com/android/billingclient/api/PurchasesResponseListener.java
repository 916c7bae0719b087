// Stand-in for the Play Billing library's PurchasesResponseListener: the owned purchases.
package com.android.billingclient.api;

import java.util.List;

import k.a.a.a.g;

public interface PurchasesResponseListener {
  void onQueryPurchasesResponse(g billingResult, List<Purchase> purchases);
}
