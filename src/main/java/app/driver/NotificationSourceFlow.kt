/*
 * Merges the repository's notification stream with a second stream of untyped values into one feed
 * of notifications, shared in the caller's scope. Every value passes through an adapter:
 * notifications go straight through, a string id re-emits the repository's current notification
 * unless that notification has the same id, and any other value becomes null.
 */
package app.driver

import com.garterio.global.driver.domain.notification.GeneralNotification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class NotificationSourceFlow @Inject constructor(
    private val source: FleetNotificationRepository,
    private val filterPolicy: EventStreamProvider,
) : NotificationFeed {

    override fun observe(scope: CoroutineScope): SharedFlow<GeneralNotification?> {
        val sharedFlow =
            merge(source.notificationStream, filterPolicy.getStream())
        // WhileSubscribed starts the merged upstream with the first subscriber and stops it after
        // the last one leaves. Replay stays at its default of zero, so a late subscriber sees only
        // new values.
        return SourceCollector(flow = sharedFlow)
            .shareIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed()
            )
    }

    private inner class SourceCollector(private val flow: Flow<Any?>) :
        Flow<GeneralNotification?> {

        override suspend fun collect(collector: FlowCollector<GeneralNotification?>) {
            flow.collect(SourceFilterCollector(collector))
        }

        private inner class SourceFilterCollector(private val downstream: FlowCollector<GeneralNotification?>) :
            FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                val notification = when (value) {
                    is GeneralNotification -> value
                    // A string is a notification id: re-emit the current notification unless it has that id
                    is String -> {
                        // If the stream currently holds null, the result is null for any id. For
                        // example, with a current notification whose id is "a", the string "a"
                        // yields null and the string "b" re-emits that notification.
                        val currentNotification = source.notificationStream.value
                        if (currentNotification?.uniqueId != value) {
                            currentNotification
                        } else {
                            null
                        }
                    }

                    else -> null
                }
                // Every upstream value produces exactly one downstream emission, nulls included;
                // consumers such as NotificationPresenter drop the nulls.
                downstream.emit(notification)
            }
        }
    }
}
