/*
 * Builds analytics events for push notifications and sends them through EventSink: one when a push
 * is shown, one when it is tapped, one when a duplicate is removed, and a developer tap event. The
 * display and tap events take the push type from the @SerialName annotation on the runtime class
 * of pushData, and use an empty type when there is none. Showing a push also reports a received
 * count to PushReceivedEventReporter.
 */
package app.driver

import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.logging.tracking.events.DevEvents
import kotlinx.serialization.SerialName
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject

/**
 * Encapsulates all event-sink interactions for push events and book-keeping
 * around push deduplication.
 */
class PushEventTracker @Inject constructor(
    private val eventSink: EventSink,
    private val clock: TimeProvider,
    private val metadataProvider: Json,
    private val deduplicator: PushReceivedEventReporter
) {

    fun trackPushDisplayed(
        pushObject: PushObject,
        enterForeground: Boolean,
        flag: String
    ) {
        val pushData = pushObject.pushData
        // For example, a pushData class annotated @SerialName("x") gives "x", and a class without
        // the annotation gives an empty type.
        val pushType = pushData::class.java
            .getAnnotation(SerialName::class.java)
            ?.value
            .orEmpty()

        // showTime is read from the injected clock's uptime, and data holds the whole PushObject
        // encoded as JSON.
        eventSink.sendDescribedEvent(
            PushEvent.MessagePushShowEvent(
                type = pushType,
                data = serializePush(pushObject),
                source = resolveSource(pushData),
                enterForeground = enterForeground,
                source1 = flag,
                showTime = clock.uptimeMillis,
                coverImage = pushData.imageUrl,
                link = pushData.deepLink
            )
        )

        // This runs after the show event and uses the same type, flag and deep link.
        deduplicator.sendPushReceivedCount(pushType, flag, pushData.deepLink)
    }

    fun trackPushTapped(pushObject: PushObject) {
        val pushType = pushObject.pushData::class.java
            .getAnnotation(SerialName::class.java)
            ?.value
            .orEmpty()
        eventSink.sendDescribedEvent(
            PushEvent.MessagePushReceivedEvent(
                pushType = pushType,
                uuid = pushObject.pushData.tag,
                extras = pushObject.pushData.extras
            )
        )
    }

    fun trackDedupDeletion(uuid: String, pushObjectInfo: String, deleteByMissingUuid: Boolean) {
        // true selects push_dedup_missing_id_info and false selects push_dedup_delete_info; both
        // are sent as a MessageSamePushEvent.
        val eventName = if (deleteByMissingUuid) {
            "push_dedup_missing_id_info"
        } else {
            "push_dedup_delete_info"
        }
        eventSink.sendDescribedEvent(
            PushEvent.MessageSamePushEvent(
                eventName = eventName,
                uuid = uuid,
                pushObjectInfo = pushObjectInfo
            )
        )
    }

    fun trackTappedEvent(tappedEvent: PushTappedEventHelper.TappedEvent) {
        // The fields map one to one, except that protocol becomes notificationType and
        // businessTraceId becomes openId.
        eventSink.sendDescribedEvent(
            DevEvents.PushTappedEvent(
                pushAction = tappedEvent.pushAction,
                pushPayload = tappedEvent.payload,
                source = tappedEvent.source,
                notificationType = tappedEvent.protocol,
                clickTime = tappedEvent.triggerTime,
                openId = tappedEvent.businessTraceId,
                businessLine = tappedEvent.bizLine
            )
        )
    }

    /**
     * isVibrate alone decides the label, and true gives in-app push.
     */
    private fun resolveSource(pushData: PushObject.PushData): String =
        if (pushData.isVibrate) "in-app push" else "push"

    /**
     * The push is encoded with the injected Json instance's configuration and the serializer for
     * PushObject.
     */
    private fun serializePush(pushObject: PushObject): String =
        metadataProvider.encodeToString(pushObject)

    companion object
}
