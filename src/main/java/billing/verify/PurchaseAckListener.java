/*
 * Singleton callback that formats the a and b fields of the received response as a response code
 * and a debug message, then passes the text to logError.
 */
package billing.verify;

import app.sounds.util.AppUtilsKt;

public final class PurchaseAckListener implements k.a.a.a.b {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final PurchaseAckListener INSTANCE = new PurchaseAckListener();

    @Override
    public final void a(k.a.a.a.g ackPurchaseResponse) {
        String responseMessage = "ACK PURCHASE RESPONSE RESPONSE CODE: " + ackPurchaseResponse.a + " | DEBUG MESSAGE: " + ackPurchaseResponse.b;
        AppUtilsKt.logError(responseMessage, null, null);
    }
}
