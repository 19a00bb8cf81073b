package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.app_common.R
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.OrderCancelPCData
import com.garterio.common_android.push.data.OrderCancel
import com.garterio.common_android.push.data.PushObject
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import app.driver.EventSink as Tracker
import app.driver.LongHaulOrderEvent
import app.driver.callforms.LongHaulOrderCanceledDialogViewed
import app.driver.callforms.ReceivePairedOrderCancelInput

/**
 * Handles order-cancel pushes, including cancels of orders that are paired with an upcoming order.
 */
class OrderCancelledPushHandler @Inject constructor(
    private val context: Context,
    private val logger: Logger,
    private val eventTracker: Tracker,
    private val notificationManager: ReceiveOrderCancelNotificationUseCase,
    private val pairedNotificationManager: ReceivePairedOrderCancelNotificationUseCase,
    private val dispatchers: CoroutineContextProvider,
    @Named("GlobalScope") private val globalScope: CoroutineScope,
    private val pushNavigator: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper,
    private val safetyChecker: IRhSafetyChecker
) : IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        val data = (pushObject.data as? OrderCancel) ?: return
        // The safety check is stopped before the type is checked, so it stops even for handle
        // types that do nothing else.
        safetyChecker.stopSafetyCheck(data.category, IRhSafetyChecker.SafetyCheckStopReasonSensor.PUSH_RECEIVED)
        when (type) {
            IPushHandler.HandleType.ForegroundReceived -> handleCancel(data, pushObject)
            // A background push also cancels the reminder and posts to the bus, in the same way as
            // handleCancel, after the notification is shown.
            IPushHandler.HandleType.BackgroundReceived -> {
                pushNavigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to OrderCancelPCData(data.category),
                            "push_tapped_data" to pushTappedEventHelper.createTappedEvent(
                                pushObject,
                                source
                            )
                        )
                    )
                )
                ReminderScheduler.getInstance().cancelReminder(data.category)
                EventBus.getDefault().post(data.category, "push_order_cancel_by_ap")
            }
            else -> {}
        }
    }

    /**
     * The reminder cancel and bus post always run first, for both paired and single orders.
     */
    private fun handleCancel(data: OrderCancel, pushObject: PushObject) {
        ReminderScheduler.getInstance().cancelReminder(data.category)
        EventBus.getDefault().post(data.category, "push_order_cancel_by_ap")
        // For a paired order, the title and content come from the payload's haul fields rather
        // than the push text.
        if (data.hasPairedOrder) {
            logger.debug("OrderPushNote - LongHaulOrderCancelPush received")
            globalScope.launch(dispatchers.coroutineContext()) {
                // Here the cancelled order's category is passed as ongoingOrderUuid and the
                // payload's ongoingOrderUuid as upcomingOrderUuid, so their roles are swapped
                // relative to the field names.
                pairedNotificationManager.receivePairedOrderCancel(
                    ReceivePairedOrderCancelNotificationUseCase.ReceivePairedOrderCancelInput(
                        notificationTitle = data.longHaulTitle,
                        notificationContent = data.longHaulContent,
                        notificationAccept = context.getString(R.string.paired_order_cancel_notification_positive_button),
                        notificationIgnore = context.getString(R.string.paired_order_cancel_notification_negative_button),
                        ongoingOrderUuid = data.category,
                        upcomingOrderUuid = data.ongoingOrderUuid
                    )
                )
            }
            // This is sent straight away, without waiting for the launched use case to finish.
            eventTracker.sendDescribedEvent(
                LongHaulOrderEvent.LongHaulOrderCanceledDialogViewed(
                    isDialogVisible = true,
                    ongoingOrderUUID = data.ongoingOrderUuid
                )
            )
        } else {
            logger.debug("OrderPushNote - OrderCancelPush received")
            // The accept label reuses the order-edit positive button string.
            globalScope.launch(dispatchers.coroutineContext()) {
                notificationManager(
                    ReceiveOrderCancelNotificationUseCase.CancelOrderInput(
                        notificationTitle = pushObject.title,
                        notificationContent = pushObject.content,
                        notificationAccept = context.getString(R.string.order_edit_notification_positive_button),
                        notificationIgnore = context.getString(R.string.order_cancel_notification_negative_button),
                        orderUuid = data.category
                    )
                )
            }
        }
    }
}
