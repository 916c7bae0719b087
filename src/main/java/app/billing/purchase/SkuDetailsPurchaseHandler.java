/*
 * Reacts to a SKU details query result by starting a purchase flow for the first SKU returned,
 * handing that start to the main thread.
 */
package app.billing.purchase;

import app.sounds.util.AppUtilsKt;

import com.android.billingclient.api.SkuDetails;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;

import java.util.List;

import k.a.a.a.g;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsPurchaseHandler {
  public final GooglePlayGeneralPurchaseBillingManager billingManager;

  public SkuDetailsPurchaseHandler(GooglePlayGeneralPurchaseBillingManager billingManager) {
    this.billingManager = billingManager;
  }

  public final void onSkuDetailsResponse(g billingResult,
                                         List<SkuDetails> receivedNullableSkuDetails) {
    GooglePlayGeneralPurchaseBillingManager billingManager = this.billingManager;
    Intrinsics.checkNotNullParameter(billingManager, "this$0");
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // A null or empty list gives null and nothing happens; with several SKUs only the first is
    // used, so a list of monthly then yearly starts the flow for monthly.
    SkuDetails nullableSkuDetails = receivedNullableSkuDetails == null
            ? null : (SkuDetails) CollectionsKt.firstOrNull(
                    receivedNullableSkuDetails);
    if (nullableSkuDetails != null) {
      SkuDetails skuDetails = nullableSkuDetails;
      // The lambda returns Unit.INSTANCE because runOnMainThread takes a Kotlin function returning
      // Unit.
      AppUtilsKt.runOnMainThread(() -> {
        billingManager.startBillingFlow(skuDetails);
        return Unit.INSTANCE;
      });
    }
  }
}
