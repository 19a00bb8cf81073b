/*
 * Receives raw push payloads through the log callback, decodes them as PushObject JSON and records
 * a display event. PushFilter then drops duplicates and pushes the current login or delivery state
 * does not allow, tracking each drop as a dedup deletion. Accepted pushes go to the dispatcher
 * tagged as foreground or background received. Parse and dispatch failures are only logged.
 */
package app.driver

import android.content.Context
import app.driver.EventLogger as PushLogConsumer
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import app.driver.PushDispatcher as PushEventDispatcher
import kotlinx.serialization.json.Json

class PushContentHandlerImpl @Inject constructor(
    private val context: Context,
    private val pushEventDispatcher: PushEventDispatcher,
    private val pushFilter: PushFilter,
    private val parserProvider: Json,
    private val trackingHelper: PushEventTracker,
    private val logger: DriverLogger
) : PushLogConsumer {

    companion object {
        private const val TAG = "PushContentHandlerImpl"
    }

    override fun log(logContent: String, _uniqIdOfMsgCenter: String, protocol: String) {
        kotlin.runCatching {
            parserProvider.decodeFromString(
                PushObject.serializer(),
                logContent
            )
        }
            .onFailure {
                logger.warn(TAG, it, "push message parse error")
            }
            .onSuccess { pushObject ->

                val isForeground = isAppInForeground(context)
                // Tracking runs before filtering, so every parsed push counts as displayed even if
                // it is dropped below.
                trackingHelper.trackPushDisplayed(pushObject, isForeground, protocol)

                // This check also records a non-empty id, so a second delivery with the same id is
                // rejected here.
                if (!pushFilter.shouldHandlePush(pushObject, _uniqIdOfMsgCenter)) {
                    logger.info(TAG, "${protocol} _uniqIdOfMsgCenter is same message: $logContent")
                    // The last flag marks a drop with no message-center id; such a drop came from
                    // the login or delivery rules, since empty ids never count as duplicates.
                    trackingHelper.trackDedupDeletion(logContent, protocol, _uniqIdOfMsgCenter.isEmpty())

                    if (_uniqIdOfMsgCenter.isEmpty()) {
                        logger.info(TAG, "${protocol} _uniqIdOfMsgCenter is empty")
                    }

                    // Because onSuccess is inline, this return leaves log itself and skips
                    // dispatch.
                    return
                }

                val handleType = if (isForeground) {
                    IPushHandler.HandleType.ForegroundReceived
                } else {
                    IPushHandler.HandleType.BackgroundReceived
                }

                pushEventDispatcher.process(PushEventDispatcher.Input(pushObject, handleType, protocol = protocol))
                    .onFailure {
                        logger.warn(TAG, it, "push handle error")
                    }
            }
    }
}
