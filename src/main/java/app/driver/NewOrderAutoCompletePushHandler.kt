/*
 * Reacts to a new-order auto-complete push only when it arrives in the foreground and its payload
 * is a NewOrderAutoComplete. In that case it logs the receipt and launches a coroutine on the
 * injected "GlobalScope" scope with the provider's IO context, which invokes the add-notification
 * use case. Pushes with any other payload type are dropped silently, and so are background
 * deliveries.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.NewOrderAutoComplete
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewOrderAutoCompletePushHandler @Inject constructor(
    private val logger: DriverLogger,
    private val orderNotificationHelper: AddOrderAutoCompleteNotificationUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    @Named("GlobalScope") private val scope: CoroutineScope,
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        (pushObject.data as? NewOrderAutoComplete)?.let { data ->
            when (handleType) {
                IPushHandler.HandleType.ForegroundReceived -> {
                    logger.debug("OrderPushNote - OrderAutoComplete received")
                    // launch returns immediately, so onPushReceived finishes before the use case
                    // runs. The context comes from the injected provider rather than a fixed
                    // dispatcher.
                    scope.launch(
                        context = coroutineContextProvider.ioContext,
                    ) {
                        // orderUuid is filled from the payload's category field. The display id is
                        // turned into text with toString before it is passed to the use case.
                        orderNotificationHelper(
                            AddOrderAutoCompleteNotificationUseCase.Input(
                                orderDisplayId = data.orderDisplayId.toString(),
                                orderUuid = data.category
                            )
                        )
                    }
                }
                // Background deliveries of this push do nothing here.
                IPushHandler.HandleType.BackgroundReceived -> Unit
            }
        }
    }
}
