package com.fensavo.android.fram.presentation.push

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomFirebaseMessagingServiceTest {
    @Test
    fun messageAndNewTokenReachTheService() {
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle()))
        service.h("token")
    }
}
