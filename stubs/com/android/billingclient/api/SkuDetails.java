// Stand-in for the Play Billing library's SkuDetails: the store's details of one product.
package com.android.billingclient.api;

public final class SkuDetails {
  private final String sku;

  /**
   * Takes the SKU itself, whereas the Play Billing constructor parses the product's JSON.
   */
  public SkuDetails(String sku) {
    this.sku = sku;
  }

  public String getSku() {
    return sku;
  }
}
