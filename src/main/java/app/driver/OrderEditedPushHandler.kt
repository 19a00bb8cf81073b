/*
 * Handles a push telling the driver that an order was edited. Every push is logged, but only
 * InformDriverOrderEditedSummary payloads go further. In the foreground it goes straight to
 * showOrderEditedNotification. In the background it first shows a plain system notification and
 * then runs the same method. That method broadcasts the order category and launches an IO
 * coroutine on the "GlobalScope" scope, which passes localized title, content and button texts to
 * the edit-push use case.
 */
package app.driver

import android.content.Context
import com.garterio.app_common.R
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.InformDriverOrderEditedSummary
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

internal class OrderEditedPushHandler @Inject constructor(
    private val context: Context,
    private val logger: DriverLogger,
    private val notificationHelper: ReceiveOrderEditPushUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val pushRouter: NotificationLauncher
): IPushHandler {
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        // Logging happens before the type check, so pushes with other payloads are logged too but
        // go no further.
        logger.debug("OrderPushNote - OrderEditPush received")
        (pushObject.data as? InformDriverOrderEditedSummary)?.let { data ->
            when (handleType) {
                IPushHandler.HandleType.ForegroundReceived -> showOrderEditedNotification(data)
                IPushHandler.HandleType.BackgroundReceived -> {
                    // Because extras is null, this notification carries no click action or tapped
                    // event, unlike the inbox and operation-task handlers.
                    pushRouter.showNotification(
                        context = context,
                        NotificationLauncher.NotificationData(
                            title = pushObject.title,
                            content = pushObject.content,
                            sound = pushObject.sound,
                            extras = null
                        )
                    )
                    // This runs after the system notification, so a background push produces both
                    // that notification and the in-app event plus the use case call.
                    showOrderEditedNotification(data)
                }
            }
        }
    }

    private fun showOrderEditedNotification(data: InformDriverOrderEditedSummary) {
        // The category is posted under "inform_driver_order_edited" before the coroutine is
        // launched. Only the use case call runs on the IO context.
        EventBus.getDefault()
            .post(data.category, "inform_driver_order_edited")
        scope.launch(
            context = coroutineContextProvider.ioContext,
        ) {
            // The display id gets a leading hash, so 57 becomes "#57", before it is formatted into
            // the content string. The negative button reuses the order-cancel string resource. The
            // two trailing booleans are passed as false by position.
            notificationHelper(
                ReceiveOrderEditPushUseCase.EditOrderInput(
                    title = context
                        .getString(R.string.order_edit_notification_title),
                    content = context
                        .getString(
                            R.string.order_edit_notification_content_without_hashtag,
                            "#${data.orderDisplayId}"
                        ),
                    btnPositive = context
                        .getString(R.string.order_edit_notification_positive_button),
                    btnNegative = context
                        .getString(R.string.order_cancel_notification_negative_button),
                    orderCategory = data.category,
                    false,
                    false
                )
            )
        }
    }
}
