/*
 * Decides whether an incoming push should be handled. It first rejects message-center ids already
 * seen, then applies login rules. Logged-out or initialising users get only driver registration
 * reminders. A logged-in user gets pushes unless they are scheduled and the delivery mode is not
 * NORMAL.
 */
package app.driver

import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.login.LoginState
import javax.inject.Inject

class PushFilter @Inject constructor(
    private val deliveryModeSource: DeliveryModeRepository,
    private val loginStateHolder: LoginStateProvider,
    private val loginRepository: ILoginRepository,
    private val messageDeduplicator: MessageDeduplicator,

    ) {

    fun shouldHandlePush(pushObject: PushObject, uniqIdOfMsgCenter: String): Boolean {
        // This call also records the id, so it must run once per push; an empty id never counts as
        // a duplicate.
        if (messageDeduplicator.isDuplicateMessage(uniqIdOfMsgCenter)) {
            return false
        }

        val loginState = loginStateHolder.loginState.value
        val canHandle = when (loginState) {
            LoginState.INIT,
            LoginState.LOGGED_OUT -> DriverRegistrationReminderChecker.isDriverRegistrationReminder(
                pushObject.data
            )

            LoginState.LOGGED_IN -> canHandleForLoggedInUser()
        }

        return canHandle
    }

    private fun canHandleForLoggedInUser(): Boolean {
        // If no current user is available despite LOGGED_IN, the push is rejected.
        val currentUser = loginRepository.getCurrentUser() ?: return false

        return when {
            currentUser.isScheduled.not() -> true
            else -> {
                val currentDeliveryMode = deliveryModeSource.currentDeliveryMode()
                currentDeliveryMode == DeliveryMode.NORMAL
            }
        }
    }

}
