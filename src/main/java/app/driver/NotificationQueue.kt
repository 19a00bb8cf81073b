package app.driver

import dagger.internal.Factory

/**
 * The screen's queue of handled pushes: the observer emits the id of each accepted push into it, and
 * the screen's notification source drops that push from what it shows. NotificationEventChannel is
 * the one.
 */
interface NotificationQueue : NotificationEventSink, EventStreamProvider

/** Builds a new NotificationEventChannel per get(); the component scopes it to the screen. */
object NotificationQueueFactory {
    @JvmStatic
    fun create(): Factory<NotificationQueue> = Factory { NotificationEventChannelFactory.createChannel() }
}
