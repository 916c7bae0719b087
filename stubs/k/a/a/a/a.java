// Stand-in for the Play Billing library's AcknowledgePurchaseParams (minified k.a.a.a.a): the
// purchase token to acknowledge.
package k.a.a.a;

public final class a {
  public String a;
}
