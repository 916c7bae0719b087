// Stand-in for Firebase Cloud Messaging's RemoteMessage: one received push message, held as the
// Bundle it arrived in.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
