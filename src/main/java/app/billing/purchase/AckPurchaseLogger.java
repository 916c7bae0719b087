/*
 * Logs the response code and debug message of a purchase acknowledgement through the app's error
 * logger; it holds no state, so one shared INSTANCE serves every call.
 */
package app.billing.purchase;

import app.sounds.util.AppUtilsKt;

import k.a.a.a.g;

import kotlin.jvm.internal.Intrinsics;

public final class AckPurchaseLogger implements k.a.a.a.b {
  public static final AckPurchaseLogger INSTANCE = new AckPurchaseLogger();

  @Override
  public final void a(g ackPurchaseResponse) {
    Intrinsics.checkNotNullParameter(ackPurchaseResponse, "ackPurchaseResponse");
    AppUtilsKt.logError("ACK PURCHASE RESPONSE RESPONSE CODE: "
            + ackPurchaseResponse.a + " | DEBUG MESSAGE: " + ackPurchaseResponse.b, null, null);
  }
}
