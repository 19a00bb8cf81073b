/*
 * Handles SMS Retriever broadcasts. Each onReceive first injects the logger and helper through the
 * component factory, then, for the retrieved-SMS action only, reads the status. On success it
 * takes the first four-digit run from the message text and passes it to the helper's sendCode
 * inside AppCoroutineScope. A timeout is only logged.
 */
package com.garterio.common_android.sms

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.driver.AppCoroutineScope
import javax.inject.Inject
import app.driver.Logger
import app.driver.SmsRetrieverHelper
import app.driver.SmsVerificationPinComponentFactory
import kotlinx.coroutines.launch
@SuppressLint("UnsafeProtectedBroadcastReceiver")
class SmsVerificationPinBroadcastReceiver : BroadcastReceiver() {

    /**
     * Because this is lateinit, reading it before the injection at the start of onReceive throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appLogger: Logger
    @Inject
    lateinit var smsVerificationPinProvider: SmsRetrieverHelper

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs on every broadcast and must come before any use of the two injected
        // fields.
        SmsVerificationPinComponentFactory.builder().setComponent(
            GlobalUtils.obtainAppComponentFromContext(context)
        ).build().injectSmsVerificationPinReceiver(this)


        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            // Missing extras or a missing status give a null code, which matches no branch, so
            // nothing happens.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
            val statusCode = status?.statusCode
            when (statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                    appLogger.debug("onReceive: SUCCESS")
                    // Extract one-time code from the message and complete verification.
                    val regex = Regex("(\\d{4})")
                    // The first match wins: from "Code 123456" this yields "1234", and a message
                    // with no four consecutive digits yields null.
                    val code: String? = regex.find(message)?.groupValues?.get(1)
                    // onReceive returns without waiting for sendCode, and a null code still
                    // launches a coroutine that does nothing.
                    AppCoroutineScope.launch {
                        code?.let { smsVerificationPinProvider.sendCode(it) }
                    }
                }

                CommonStatusCodes.TIMEOUT -> {
                    appLogger.info("onReceive: TIMEOUT")
                }
            }
        }
    }
}
