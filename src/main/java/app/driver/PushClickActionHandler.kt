/*
 * Routes a tapped push's click data to the listener registered for its runtime class, then records
 * the tap. Lookup and listener failures are caught and logged so tracking still runs; a missing
 * listener or a null tap event is only logged.
 */
package app.driver

import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject
import javax.inject.Provider

class PushClickActionHandler @Inject constructor(
    private val handlersByClass: Map<Class<out PushClickData>, @JvmSuppressWildcards Provider<PushClickListener>>,
    private val logger: DriverLogger,
    private val tracker: PushEventTracker,
) {
    companion object {
        private const val TAG = "PushClickActionHandler"
    }

    fun handlePushClickAction(pushClickData: PushClickData, tappedEvent: PushTappedEventHelper.TappedEvent?) {
        runCatching {
            logger.info(TAG, "handlePushClickAction: ${pushClickData.javaClass.simpleName}")

            // Keys are matched by exact runtime class, so a subclass of a registered type finds no
            // listener.
            handlersByClass[pushClickData.javaClass]?.get()?.onPushClick(pushClickData)
                ?: logger.info(TAG, "No handler found for ${pushClickData.javaClass.simpleName}")
        }.onFailure {
            logger.warn(TAG, it, "Failed to handle push click action")
        }
        if (tappedEvent != null) {
            tracker.trackTappedEvent(tappedEvent)
        } else {
            logger.error(TAG, "Tapped Event is null")
        }

    }
}
