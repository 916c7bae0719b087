// Stand-in for the Play Billing library's BillingClient (minified k.a.a.a.c). It takes no payment:
// a purchase flow ends in BILLING_UNAVAILABLE (3) and the owned purchases are empty, unless a test
// has put a purchase in testPurchases (the one test hook; no app code touches it).
package k.a.a.a;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class c {
  public static final int OK = 0;
  public static final int BILLING_UNAVAILABLE = 3;
  public static final String INAPP = "inapp";

  /** Test hook: purchases a test records; the store owns only these. */
  public static final List<Purchase> testPurchases = new ArrayList<>();

  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private boolean ready;

  public c(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  public void startConnection(BillingClientStateListener listener) {
    ready = true;
    // Calls back OK at once on the caller's thread, where the real client binds to the Play Store
    // service and reports asynchronously.
    listener.onBillingSetupFinished(new g(OK, ""));
  }

  public boolean isReady() {
    return ready;
  }

  public void querySkuDetailsAsync(String skuType, List<String> skus,
                                   SkuDetailsResponseListener listener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : skus) {
      // Builds details for every requested SKU and ignores skuType, where Play returns only the
      // products it knows, with their prices.
      details.add(new SkuDetails(sku));
    }
    listener.onSkuDetailsResponse(new g(OK, ""), details);
  }

  /** Ends with the recorded purchase of the product, else with BILLING_UNAVAILABLE. */
  public g launchBillingFlow(Activity activity, SkuDetails skuDetails) {
    for (Purchase purchase : testPurchases) {
      if (purchase.b().contains(skuDetails.getSku())) {
        purchasesUpdatedListener.onPurchasesUpdated(new g(OK, ""),
                Collections.singletonList(purchase));
        return new g(OK, "");
      }
    }
    g unavailable = new g(BILLING_UNAVAILABLE, "Billing unavailable");
    purchasesUpdatedListener.onPurchasesUpdated(unavailable, null);
    return unavailable;
  }

  public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
    listener.onQueryPurchasesResponse(new g(OK, ""), new ArrayList<>(testPurchases));
  }

  /** Acknowledges the purchase with the given token. */
  public void a(a params, b listener) {
    for (Purchase purchase : testPurchases) {
      if (params.a.equals(purchase.a())) {
        try {
          // Sets the flag only in the local purchase JSON, where the real call sends the
          // acknowledgement to Google Play.
          purchase.c.put("acknowledged", true);
        } catch (JSONException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    listener.a(new g(OK, ""));
  }

  /** Ends the connection. */
  public void b() {
    ready = false;
  }
}
