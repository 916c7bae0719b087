// Stand-in for the Play Billing library's BillingClientStateListener.
package com.android.billingclient.api;

import k.a.a.a.g;

public interface BillingClientStateListener {
  void onBillingSetupFinished(g billingResult);

  void onBillingServiceDisconnected();
}
