/*
 * Checks that an intent for the Firebase messaging event, limited to this app's package, resolves
 * to CustomFirebaseMessagingService through the manifest. It then creates that service under
 * Robolectric and gives it an empty message and a new token. Nothing is asserted after that, so
 * those two calls pass as long as neither throws.
 */
package com.fensavo.android.fram.presentation.push

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomFirebaseMessagingServiceTest {
    @Test
    fun messageAndNewTokenReachTheService() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val resolved = context.packageManager.resolveService(intent, 0)
        assertEquals(CustomFirebaseMessagingService::class.java.name, resolved?.serviceInfo?.name)

        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle()))
        service.onNewToken("token")
    }
}
