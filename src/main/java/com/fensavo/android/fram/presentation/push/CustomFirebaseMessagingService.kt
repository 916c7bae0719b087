package com.fensavo.android.fram.presentation.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Messages are received but nothing is kept or shown for them.
 */
class CustomFirebaseMessagingService : FirebaseMessagingService() {

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		// Incoming messages are not handled.
	}

	override fun onNewToken(token: String) {
		// Nothing to do here.
	}
}
