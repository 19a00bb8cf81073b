package com.garterio.common_android.sms

import android.content.Intent
import app.driver.SmsRetrieverHelper
import com.garterio.lib_common.TestApp
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SMS Retriever broadcast (injected over the app's graph) hands the first four-digit run of a
 * retrieved message to the screens waiting for the code; a timeout or a message without a code
 * hands on nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SmsVerificationPinBroadcastReceiverTest {

    private fun retrieved(status: Int, message: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun theCodeOfARetrievedMessageReachesTheWaitingScreen() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val code = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(5_000) { SmsRetrieverHelper(app).smsCodes().first() }
        }

        SmsVerificationPinBroadcastReceiver().onReceive(app, retrieved(CommonStatusCodes.TIMEOUT, "code 1111"))
        SmsVerificationPinBroadcastReceiver().onReceive(app, retrieved(CommonStatusCodes.SUCCESS, "no code in 12 words"))
        SmsVerificationPinBroadcastReceiver().onReceive(app, retrieved(CommonStatusCodes.SUCCESS, "Your code is 4821, ref 77312"))

        assertEquals("4821", code.await())
    }
}
