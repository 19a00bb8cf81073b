/*
 * Receives Firebase Cloud Messaging traffic for the driver app. Dependencies are injected in
 * onCreate before the base service starts. handleIntent then pulls the data payload out of receive
 * intents, records Firebase analytics and hands the payload to the injected logger on the shared
 * coroutine scope. Intents without a payload fall back to the default Firebase handling. A new
 * registration token is submitted by a network-constrained WorkManager job and is also passed to
 * the AppsFlyer initializer.
 */
package com.garterio.driver.main.mvp.service

import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.driver.DriverLogger as AppLogger
import app.driver.AppsFlyerInitializer
import app.driver.GlobalFirebaseMessagingComponent as DaggerGlobalFirebaseMessagingComponent
import app.driver.EventLogger
import com.garterio.driver.main.mvp.worker.SubmitFcmTokenWorker
import com.garterio.lib_common.utils.GlobalUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GlobalFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var appLogger: AppLogger

    @Inject
    lateinit var globalScope: CoroutineScope

    @Inject
    lateinit var appsflyerManager: AppsFlyerInitializer

    @Inject
    lateinit var pushContentHandler: EventLogger

    /**
     * Injection runs before super.onCreate so the lateinit fields are set before the base service
     * can use them.
     */
    override fun onCreate() {
        DaggerGlobalFirebaseMessagingComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()))
            .build().inject(this)
        super.onCreate()
    }

    /**
     * Data messages go to the custom push logic; anything else uses the default handling.
     *
     * @param intent the intent to handle
     */
    override fun handleIntent(intent: Intent) {
        try {
            // A null payload skips this block and ends in the default handling below.
            extractGcmData(intent)?.let { msg ->
                appLogger.info(TAG, "FCM message, handled by custom push logic. NEW PUSH MESSAGE\nData: $msg")
                MessagingAnalytics.logNotificationReceived(intent)
                if (NotificationParams.isNotification(intent.extras) && MessagingAnalytics.shouldUploadScionMetrics(
                        intent
                    )
                ) {
                    MessagingAnalytics.logNotificationForeground(intent)
                }
                // launch always returns a Job, so this condition holds and data messages never
                // reach super.handleIntent; the logging runs asynchronously.
                if (globalScope.launch {
                        pushContentHandler.log(
                            msg,
                            intent.extras?.getString("_uniqIdOfMsgCenter", "").orEmpty(),
                            "fcm"
                        )
                    } != null) {
                    return
                }
            }
            appLogger.info(TAG, "FCM non-message, call super handle")
            super.handleIntent(intent)
        } catch (e: SecurityException) {
            // Security exceptions raised while handling are logged and swallowed, leaving the
            // intent unprocessed.
            appLogger.warn(e)
        }
    }

    override fun onNewToken(token: String) {
        appLogger.debug(String.format(TAG, "onNewToken() called with: token = [%s]", token))
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Retries back off exponentially from 10 seconds and wait for a connected network.
            val submitTokenRequest = OneTimeWorkRequest.Builder(SubmitFcmTokenWorker::class.java)
                .addTag("submit_fcm_token")
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000,
                    TimeUnit.MILLISECONDS
                )
                .setInputData(workDataOf("token" to token))
                .build()
            WorkManager.getInstance(this@GlobalFirebaseMessagingService).apply {
                // Cancelling earlier queued submissions first means only the newest token is sent.
                cancelAllWorkByTag("submit_fcm_token")
                enqueue(submitTokenRequest)
            }
        } catch (e: Throwable) {
            appLogger.warn(e, "getFirebaseInstanceId: fail")
        }
        // Runs even when scheduling the worker failed.
        appsflyerManager.setPushToken(token)
    }

    /**
     * Only logs the data at error level; the message is not processed here.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        appLogger.error(TAG, "Unexpected onMessageReceived called " + message.data)
    }

    /**
     * Returns the data extra only for receive actions whose message_type is gcm or absent; any
     * other type or action yields null.
     */
    private fun extractGcmData(intent: Intent): String? {
        return if (intent.action == "com.google.android.c2dm.intent.RECEIVE" ||
            intent.action == "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT"
        ) {
            intent.run {
                when (getStringExtra("message_type") ?: "gcm") {
                    "gcm" -> extras?.run { getString("data") }
                    else -> null
                }
            }
        } else null
    }

    /**
     * Only delegates to the base class.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    companion object {
        private const val TAG = "GlobalFirebaseMessagingService"
    }
}
