/*
 * Defines the analytics events the push flow reports. Each subtype carries a fixed event name and
 * an eventData map built once at construction from its private fields. Callers construct a subtype
 * and pass it on as an EventDescriptor, and the map keys are the strings sent with the event.
 * Nullable inputs become empty strings because eventData holds only non-null values.
 */
package app.driver

/**
 * Sealed, so every push event is one of the nested data classes, each fixing eventName through the
 * constructor argument.
 */
sealed class PushEvent(override val eventName: String) : EventDescriptor {

    data class DriverPushDismissed(
        private val taskId: Long,
        private val messageType: Int,
        private val content: String,
        private val title: String,
        private val businessTraceId: String,
        private val isAutoDismiss: Boolean,
        private val protocol: String
    ) : PushEvent("driver_push_dismissed") {

        /**
         * dismissed_type is derived from isAutoDismiss: true gives auto and false gives manual.
         */
        override val eventData: Map<String, Any> = mapOf(
            "task_id" to taskId,
            "message_type" to messageType,
            "content" to content,
            "title" to title,
            "businessTraceId" to businessTraceId,
            "protocol" to protocol,
            "dismissed_type" to if (isAutoDismiss) "auto" else "manual"
        )
    }

    data class InAppMessagePushClick(
        private val url: String,
        private val taskId: Long,
        private val messageType: Int,
        private val content: String,
        private val title: String,
        private val businessTraceId: String,
        private val protocol: String,
    ) : PushEvent("dev_external_url_opened") {

        /**
         * Reported under the event name dev_external_url_opened, with the target url alongside the
         * task fields.
         */
        override val eventData: Map<String, Any> = mapOf(
            "url" to url,
            "task_id" to taskId,
            "message_type" to messageType,
            "content" to content,
            "title" to title,
            "protocol" to protocol,
            "businessTraceId" to businessTraceId
        )
    }

    data class MessagePushShow(
        private val actionStr: String,
        private val payloadStr: String,
        private val source: String,
        private val isForeground: Boolean,
        private val protocol: String,
        private val triggerTime: Long,
        private val businessTraceId: String,
        private val bizLine: String?
    ) : PushEvent("dev_push_handled")  {

        /**
         * A null bizLine is sent as an empty string so the map stays non-null.
         */
        override val eventData: Map<String, Any> = mapOf(
            "action" to actionStr,
            "payload" to payloadStr,
            "source" to source,
            "protocol" to protocol,
            "trigger_time" to triggerTime,
            "foreground" to isForeground,
            "businessTraceId" to businessTraceId,
            "biz_line" to (bizLine ?: "")
        )
    }


    data class MessageSamePush(
        private val actionStr: String,
        private val payloadStr: String,
        private val protocol: String,

    ) : PushEvent("dev_event") {

        /**
         * Sent under the generic dev_event name and told apart by its action, payload and
         * protocol.
         */
        override val eventData: Map<String, Any> = mapOf(
            "action" to actionStr,
            "payload" to payloadStr,
            "protocol" to protocol,

            )
    }

    data class MessagePushReceived(
        private val actionStr: String,
        private val pushTrackName: String,
        private val additionalTrackDataMap: Map<String, Any?>
    ) : PushEvent("push_notification_received")  {

        /**
         * The fixed keys are written first, so an extra entry named action or push_track_name
         * overwrites them. Null extra values become empty strings; for example, x mapped to null
         * is sent as x = "".
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("action", actionStr)
            put("push_track_name", pushTrackName)
            additionalTrackDataMap.forEach { (key, value) ->
                put(key, value ?: "")
            }
        }
    }


    companion object
}
