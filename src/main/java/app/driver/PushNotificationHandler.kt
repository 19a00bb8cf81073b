/*
 * Dispatches dialog results by push notification type. An account-status change is consumed once
 * its dialog times out, is declined or is cancelled. An Avira error is consumed only while its
 * result is Pending, and every other type is ignored.
 */
package app.driver

import javax.inject.Inject

import com.garterio.global.driver.domain.notification.PushNotificationType
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase

class PushNotificationHandler @Inject constructor(
    private val accountStatusHandler: ConsumeSBCAccountStatusChangeNotificationUseCase,
    private val notificationHandler: ConsumeAviraErrorUseCase
) : NotificationHandler {

    override suspend fun handle(result: DialogResultData) {
        when (result.type) {
            PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED -> handleAccountStatus(result.result)
            PushNotificationType.NOTIFICATION_AVIRA_ERROR -> handleUniqueNotification(result)
            else -> Unit
        }
    }

    private suspend fun handleAccountStatus(dialogResult: DialogResult) {
        // Any other result leaves the status change unconsumed.
        if (dialogResult == DialogResult.TimedOut || dialogResult == DialogResult.Declined || dialogResult == DialogResult.Cancelled) {
            accountStatusHandler.consumeSbcStatusChange()
        }
    }

    private suspend fun handleUniqueNotification(result: DialogResultData) {
        // Unlike the other handlers, this one acts only on Pending; results that have closed do
        // nothing here.
        if (result.result == DialogResult.Pending) {
            val notificationUniqueId = result.extraData.notificationUniqueId
            // A missing id is sent as an empty string rather than skipping the call.
            notificationHandler(
                ConsumeAviraErrorUseCase.AviraErrorInput(notificationUniqueId.orEmpty())
            )
        }
    }
}
