/*
 * Holds a reference to the billing manager for code that needs to reach it later; it has no
 * behavior of its own.
 */
package app.billing.purchase;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;

public final class GooglePlayBillingHolder {
  public final GooglePlayGeneralPurchaseBillingManager billingManager;

  public GooglePlayBillingHolder(GooglePlayGeneralPurchaseBillingManager billingManager) {
    this.billingManager = billingManager;
  }
}
