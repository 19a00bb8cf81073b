/*
 * Reacts to a push saying an order was taken from the driver. It first drops that order's pending
 * reminder. In the foreground it shows an in-app dialog; in the background it shows a system
 * notification. In both cases it broadcasts the order uuid on the global EventBus under
 * "push_order_cancel_by_ap". The foreground work runs in a coroutine on the injected GlobalScope
 * with the IO dispatcher, so onPushReceived returns before any dialog is shown. The hasPairedOrder
 * flag picks the plain cancel dialog or the paired-order dialog, and only the paired path also
 * reports an event through the injected EventSink.
 */
package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.DriverReassignPCData
import com.garterio.common_android.push.data.DriverReassign
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import app.driver.NotificationLauncher.NotificationData
import androidx.core.os.bundleOf
import app.driver.LongHaulOrderEvent as OrderEvent

/**
 * Two buses are used: the injected eventBus (EventSink) only receives sendDescribedEvent calls,
 * while order broadcasts go through EventBus.getDefault().
 */
class DriverReassignPushHandler @Inject constructor(
    private val context: Context,
    private val logger: Logger,
    private val eventBus: EventSink,
    private val pairedOrderDialog: ReceivePairedOrderCancelNotificationUseCase,
    private val orderCancelDialog: ReceiveOrderCancelNotificationUseCase,
    private val dispatcherProvider: CoroutineContextProvider,
    @param:Named("GlobalScope")
    private val scope: CoroutineScope,
    private val notificationHelper: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper,
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        // Pushes whose data is not a DriverReassign end here with no side effects, so no reminder
        // is cancelled for them.
        val reassignData = pushObject.data as? DriverReassign ?: return
        // Runs before the type check, so the reminder keyed by category is cancelled for every
        // handle type, including the ones the when below ignores.
        ReminderScheduler.getInstance().cancelReminder(reassignData.category)
        when (type) {
            IPushHandler.HandleType.ForegroundReceived -> {
                launchCancelNotification(reassignData, pushObject)
            }

            IPushHandler.HandleType.BackgroundReceived -> {
                // The extras carry the order uuid as click-action data and a tapped event built
                // from the push and its source, stored under "push_tapped_data".
                notificationHelper.showNotification(
                    context,
                    NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to DriverReassignPCData(reassignData.category),
                            "push_tapped_data" to tappedEventHelper.createTappedEvent(
                                pushObject, source
                            )
                        )
                    )
                )
                // Posted synchronously on the calling thread, whereas the foreground path posts
                // the same tag from inside the IO coroutine.
                EventBus.getDefault().post(reassignData.category, "push_order_cancel_by_ap")
            }

            else -> {}
        }
    }

    private fun launchCancelNotification(
        reassignData: DriverReassign,
        pushObject: PushObject,
    ) {
        // The launched job is not kept, so it cannot be cancelled from here, and everything
        // inside, including the EventBus post, runs on the IO dispatcher.
        scope.launch(dispatcherProvider.io) {
            EventBus.getDefault().post(reassignData.category, "push_order_cancel_by_ap")
            // Without a paired order, the dialog text comes from the push title and content. With
            // one, the long-haul title and content from the data are used and the ongoing order
            // uuid is passed along.
            if (!reassignData.hasPairedOrder) {
                logger.debug("OrderPushNote - OrderCancelPush received")
                orderCancelDialog(
                    ReceiveOrderCancelNotificationUseCase.CancelOrderInput(
                        title = pushObject.title,
                        message = pushObject.content,
                        okButtonMessage = context.getString(
                            com.garterio.app_common.R.string.order_edit_notification_positive_button
                        ),
                        cancelButtonMessage = context.getString(
                            com.garterio.app_common.R.string.order_cancel_notification_negative_button
                        ),
                        orderUuid = reassignData.category
                    )
                )
            } else {
                logger.debug("OrderPushNote - LongHaulOrderCancelPush received")

                pairedOrderDialog.receivePairedOrderCancel(
                    ReceivePairedOrderCancelNotificationUseCase.ReceivePairedOrderCancelInput(
                        title = reassignData.longHaulTitle,
                        message = reassignData.longHaulContent,
                        okButtonMessage = context.getString(
                            com.garterio.app_common.R.string.paired_order_cancel_notification_positive_button
                        ),
                        cancelButtonMessage = context.getString(
                            com.garterio.app_common.R.string.paired_order_cancel_notification_negative_button
                        ),
                        orderUUId = reassignData.category,
                        ongoingOrderUUId = reassignData.ongoingOrderUuid
                    )
                )

                // Sent only after receivePairedOrderCancel returns. Status is always true, and the
                // event is tied to the ongoing order rather than the cancelled one.
                eventBus.sendDescribedEvent(
                    OrderEvent.LongHaulOrderCanceledDialogViewed(
                        status = true,
                        ongoingOrderUuid = reassignData.ongoingOrderUuid
                    )
                )
            }
        }
    }
}
