// Stand-in for the Play Billing library's BillingResult (minified k.a.a.a.g): a response code and a
// debug message.
package k.a.a.a;

public final class g {
  public final int a;
  public final String b;

  public g(int responseCode, String debugMessage) {
    this.a = responseCode;
    this.b = debugMessage;
  }
}
