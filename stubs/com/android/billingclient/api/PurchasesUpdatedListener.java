// Stand-in for the Play Billing library's PurchasesUpdatedListener: the end of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

import k.a.a.a.g;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(g billingResult, List<Purchase> purchases);
}
