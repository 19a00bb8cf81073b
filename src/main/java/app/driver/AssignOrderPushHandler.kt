/*
 * Handles an incoming push whose payload is an AssignOrder: it first stores the current uptime
 * under the delivery request's contact name, then shows the order in a way that depends on how the
 * push arrived. A foreground push is logged and turned into an in-app notification by a use case
 * run on the global scope's IO context, with view and dismiss button labels read from string
 * resources. A background push becomes a system notification whose extras carry click-action data
 * with the order identifier and a tapped event, used when the user taps it.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.AssignOrderPCData
import com.garterio.common_android.push.data.AssignOrder
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.driver.DriverLogger as PushLogger
import app.driver.LatestMatchTimeRepository as TimestampStore

class AssignOrderPushHandler @Inject constructor(
    private val context: Context,
    private val stringResourceProvider: PushLogger,
    private val orderNotificationDialog: ReceiveAssignOrderNotificationUseCase,
    private val orderNotificationPrefs: TimestampStore,
    private val orderInfoRepository: DeliveryRequest,
    private val userInfoRepository: TimeProvider,
    private val appConfigProvider: CoroutineContextProvider,
    @param:Named("GlobalScope") private val globalScope: CoroutineScope,
    private val pushNotificationDispatcher: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper,
) : IPushHandler {



    /**
     * Payloads that are not AssignOrder are ignored without error. For an AssignOrder, putLong
     * runs before the handle type is checked, so the timestamp is stored in both branches; a null
     * contact name falls back to an empty key.
     */
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        (pushObject.data as? AssignOrder)?.let { assignOrder ->
            orderNotificationPrefs.putLong(
                orderInfoRepository.contactName ?: "",
                userInfoRepository.uptimeMillis
            )
            // Handle types other than the two listed do nothing beyond the stored timestamp.
            when (handleType) {
                IPushHandler.HandleType.ForegroundReceived -> {
                    stringResourceProvider.debug("OrderPushNote - AssignOrderPush received")
                    // The use case runs inside a launched coroutine, so this call returns without
                    // waiting for the notification to be shown.
                    globalScope.launch(appConfigProvider.getIoContext()) {
                        // orderUuid is filled from assignOrder.category, the same value the
                        // background branch packs into AssignOrderPCData.
                        orderNotificationDialog(
                            ReceiveAssignOrderNotificationUseCase.NotificationContent(
                                title = pushObject.title,
                                content = pushObject.content,
                                primaryText = context.getString(com.garterio.app_common.R.string.order_edit_view_order_button),
                                secondaryText = context.getString(com.garterio.app_common.R.string.order_edit_dismiss_button),
                                orderUuid = assignOrder.category
                            )
                        )
                    }
                }

                IPushHandler.HandleType.BackgroundReceived -> {
                    // Both extras go into the bundle so that a later tap can be routed by the
                    // click-action data and can report the tap event built from this push and its
                    // source.
                    pushNotificationDispatcher.showNotification(
                        context = context,
                        data = NotificationLauncher.NotificationData(
                            title = pushObject.title,
                            content = pushObject.content,
                            sound = pushObject.sound,
                            extras = bundleOf(
                                "push_click_action_data" to AssignOrderPCData(assignOrder.category),
                                "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, source)
                            )
                        )
                    )
                }

            }
        }
    }


}
