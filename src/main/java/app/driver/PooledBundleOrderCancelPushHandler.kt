package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.app_common.R
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.PooledBundleOrderCancelPCData
import com.garterio.common_android.push.data.PooledBundleOrderCancel
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles a cancel push for a pooled bundle order; the cancel is processed in both states, and a
 * notification is added only in the background.
 */
class PooledBundleOrderCancelPushHandler @Inject constructor(
    private val context: Context,
    private val logger: DriverLogger,
    private val orderEditRepository: ReceiveBundleOrderCancelNotificationUseCase,
    private val dispatchers: CoroutineContextProvider,
    @Named("GlobalScope") private val coroutineScope: CoroutineScope,
    private val navigator: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        // Pushes without PooledBundleOrderCancel data are ignored.
        val cancel = pushObject.data as? PooledBundleOrderCancel ?: return
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived -> handleOrderCancel(pushObject, cancel)
            IPushHandler.HandleType.BackgroundReceived -> {
                // The cancel is processed before the notification is shown, so the order update
                // starts even if the driver never taps it.
                handleOrderCancel(pushObject, cancel)
                navigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundleOf(
                            "push_click_action_data" to PooledBundleOrderCancelPCData(cancel.pooledOrderUuid),
                            "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, source)
                        )
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Builds the cancel arguments from the push title and content and runs the use case on the
     * GlobalScope, so this returns before the use case finishes.
     */
    private fun handleOrderCancel(pushObject: PushObject, cancel: PooledBundleOrderCancel) {
        // Logged at error level on every cancel push, even though nothing has failed.
        logger.e("OrderPushNote - BundleOrderCancelPush received")
        coroutineScope.launch(dispatchers.coroutineContext) {
            orderEditRepository.execute(
                ReceiveBundleOrderCancelNotificationUseCase.BundleOrderCancelArgs(
                    title = pushObject.title,
                    message = pushObject.content,
                    positiveButtonText = context.getString(R.string.order_edit_notification_positive_button),
                    pooledOrderUuid = cancel.pooledOrderUuid,
                    individualOrderUuid = cancel.individualOrderUuid
                )
            )
        }
    }
}
