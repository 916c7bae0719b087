// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener (minified k.a.a.a.b).
package k.a.a.a;

public interface b {
  void a(g billingResult);
}
