/*
 * Routes an already-parsed push to the handler registered for the runtime class of its data and
 * logs each input. Any failure comes back as a Result instead of being thrown.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Provider

class PushDispatcher @Inject constructor(
    private val logger: DriverLogger,
    private val handlerMap: Map<Class<out PushObject.PushData>, @JvmSuppressWildcards Provider<IPushHandler>>,
) {
    companion object

    data class Input(
        val pushObject: PushObject,
        val handleType: IPushHandler.HandleType,
        val protocol: String,
    )


    fun process(input: Input): Result<Unit> = runCatching {
        logger.info("HandlePushHelper", "process input:$input")
        /**
         * The lookup uses the exact runtime class, so a data subclass matches only if it has its
         * own key. A missing key throws, and runCatching turns that into a failed Result.
         */
        val handler = handlerMap[input.pushObject.data::class.java]?.get()
            ?: throw IllegalArgumentException("cannot find PushUseCase for push data [${input.pushObject.data::class}]")

        handler.onPushReceived(
            input.pushObject,
            input.handleType,
            input.protocol,
        )
    }

}
