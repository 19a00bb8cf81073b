/*
 * Turns an API error's raw JSON body into a dialog notification and appends it to the stored fleet
 * notification queue. onApiError starts a coroutine on the injected scope that decodes the body
 * into ErrorContent with the shared lenient Json. It then builds an AviraError notification keyed
 * by the current uptime, and reads, extends and saves the queue. Exceptions thrown in that
 * coroutine go to the handler, which logs them with the raw body.
 */
package com.garterio.lib_common.error.handler

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.driver_fleet.NotificationQueue
import com.garterio.global.driver.domain.notification.GeneralNotification
import com.garterio.global.driver.domain.notification.NotificationDialogContent
import app.driver.ApiErrorCallback
import app.driver.dataOrNull
import app.driver.FleetNotificationRepository
import app.driver.Logger
import app.driver.TimeProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * <pre>
 * Notification callback for api errors.
 *
 * Also see:
 * - [app.driver.ApiErrorCallback]
 * </pre>
 */
class AviraErrorHandlerImpl @Inject constructor(
    private val notificationStore: FleetNotificationRepository,
    private val timeProvider: TimeProvider,
    private val logger: Logger,
    @Named("GlobalScope") private val scope: CoroutineScope,
) : ApiErrorCallback {

    override fun onApiError(exception: ApiException) {
        // Catches failures from the launched coroutine only; onApiError itself returns without
        // waiting for the work.
        val handler = CoroutineExceptionHandler { _, ex ->
            logger.warn(TAG, ex, "fail to create notification with ${exception.rawBody}")
        }

        scope.launch(handler) {
            // Missing fields fall back to their defaults, so a body of {"ret":1} still yields a
            // notification with an empty title and message; malformed JSON throws and is logged.
            val errorContent = json.decodeFromString<ErrorContent>(exception.rawBody)
            // Read once, so the id and the timestamp match; for example, 5000 gives
            // "AviraError-5000" with timestamp 5000.
            val uptimeMillis = timeProvider.uptimeMillis
            val notification = GeneralNotification.AviraError(
                NotificationDialogContent(
                    title = errorContent.data.title,
                    message = errorContent.data.message,
                    autoDismiss = false
                ),
                operationUuid = "",
                uniqueId = "AviraError-$uptimeMillis",
                receivedLocalTimeStamp = uptimeMillis
            )

            // Start a new queue when none is stored yet
            val notificationQueue = notificationStore.fetchNotificationQueue().dataOrNull
                ?: NotificationQueue(mutableListOf())
            // Appends at the end, so queued notifications keep their arrival order.
            notificationQueue.notifications += notification
            notificationStore.saveNotificationQueue(notificationQueue)
        }
    }

    /**
     * Only data's title and message reach the notification.
     */
    @Serializable
    data class ErrorContent(
        @SerialName("ret") val code: Int = 0,
        @SerialName("msg") val message: String = "",
        val data: Data = Data(),
    ) {

        @Serializable
        data class Data(
            val title: String = "",
            val message: String = "",
        )
    }

    companion object {

        private const val TAG = "AviraErrorHandler"

        /**
         * Lets the error body carry fields other than ret, msg and data without failing to decode.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }
}
