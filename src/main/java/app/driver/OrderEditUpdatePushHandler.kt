package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.app_common.R
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.OrderEditUpdatePCData
import com.garterio.common_android.push.data.OrderEditUpdate
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * Handles order-edit pushes. A foreground push goes to the edit use case and the event bus, a
 * background push becomes a tappable system notification, and any other handle type is ignored.
 */
class OrderEditUpdatePushHandler @Inject constructor(
    private val context: Context,
    private val notificationManager: ReceiveOrderEditPushUseCase,
    private val dispatchers: CoroutineContextProvider,
    @Named("GlobalScope") private val globalScope: CoroutineScope,
    private val pushNavigator: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper
) : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        // A payload that is not an OrderEditUpdate belongs to another handler, so it is dropped
        // with no side effects.
        val data = (pushObject.data as? OrderEditUpdate) ?: return
        when (type) {
            IPushHandler.HandleType.ForegroundReceived -> {
                // The use case runs on the global scope, so its work is not cancelled when a
                // screen goes away. The event bus post below does not wait for it to finish.
                globalScope.launch(dispatchers.coroutineContext()) {
                    // isNotificationToBePosted is false because the app is in the foreground, so
                    // no system notification is posted. The ignore label reuses the order-cancel
                    // negative button string.
                    notificationManager.receiveOrderEditPush(
                        ReceiveOrderEditPushUseCase.EditOrderInput(
                            notificationTitle = pushObject.title,
                            notificationContent = pushObject.content,
                            notificationAccept = context.getString(R.string.order_edit_notification_positive_button),
                            notificationIgnore = context.getString(R.string.order_cancel_notification_negative_button),
                            orderUuid = data.category,
                            isNotificationToBePosted = false,
                            shouldSendBreadcrumb = true
                        )
                    )
                }
                // The order uuid carried in category is posted under this tag, and only
                // subscribers to this exact tag receive it.
                EventBus.getDefault().post(data.category, "inform_driver_order_edited")
            }
            // The bundle keys must match what the tap handler reads. The click data carries the
            // order uuid and the tapped-event data records the push source.
            IPushHandler.HandleType.BackgroundReceived -> pushNavigator.showNotification(context, NotificationLauncher.NotificationData(
                    title = pushObject.title,
                    content = pushObject.content,
                    sound = pushObject.sound,
                    extras = bundleOf(
                        "push_click_action_data" to OrderEditUpdatePCData(data.category),
                        "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, source)
                    )
                )
            )
            else -> {}
        }
    }
}
