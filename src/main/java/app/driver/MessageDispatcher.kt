package app.driver

import javax.inject.Inject

/**
 * The IM message listener behind MessageFeed: while the IM session runs, incoming chat messages
 * are handed to ImNotificationHandler, which decides whether to post a notification.
 */
class MessageDispatcher @Inject constructor(
    private val logger: DriverLogger,
    appCoroutineScope: AppCoroutineScope,
    dispatchers: CoroutineContextProvider,
    private val notificationHandler: ImNotificationHandler,
) : MessageFeed {

    override fun start() {
        logger.info(TAG, "start listening for chat messages")
        notificationHandler.startCollecting()
    }

    override fun stop() {
        logger.info(TAG, "stop listening for chat messages")
        notificationHandler.stop()
    }

    private companion object {
        const val TAG = "IMMessageDispatcher"
    }
}
