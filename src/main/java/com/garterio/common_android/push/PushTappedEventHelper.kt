/*
 * Builds a serializable record of a tapped push for analytics. createTappedEvent takes the action
 * from the SerialName annotation on the runtime class of the push data. It encodes the whole
 * PushObject to JSON with the injected Json instance, picks the source from the vibrate flag, and
 * stamps the time from the injected clock.
 */
package com.garterio.common_android.push

import app.driver.TimeProvider
import com.garterio.common_android.push.data.PushObject
import java.io.Serializable
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

class PushTappedEventHelper @Inject constructor(
    private val serializer: Json,
    private val timeProvider: TimeProvider,
) {

    private fun resolveSource(pushData: PushObject.PushData): String {
        return if (pushData.vibrate) "in-app push" else "push"
    }

    /**
     * Looks up the serializer by the PushObject Java class in the Json instance's serializers
     * module; the cast is unchecked, so that lookup must yield a serializer for PushObject.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serialize(pushObject: PushObject): String =
        serializer.encodeToString(
            serializer.serializersModule.serializer(PushObject::class.java) as KSerializer<PushObject>,
            pushObject,
        )

    fun createTappedEvent(pushObject: PushObject, protocols: String): TappedEvent {
        val pushData = pushObject.data
        // Null when the data class lacks the SerialName annotation; pushAction then falls back to an
        // empty string.
        val type = pushData::class.java.getAnnotation(SerialName::class.java)

        return TappedEvent(
            pushAction = type?.value ?: "",
            payload = serialize(pushObject),
            source = resolveSource(pushData),
            protocol = protocols,
            triggerTime = timeProvider.currentTimeMillis,
            businessTraceId = pushData.imageUrl,
            bizLine = pushData.deepLink.toString()
        )
    }

    /**
     * serialVersionUID is pinned at 1, so Java serialization does not derive it from the class
     * shape.
     */
    data class TappedEvent(
        val pushAction: String,
        val payload: String,
        val source: String,
        val protocol: String,
        val triggerTime: Long,
        val businessTraceId: String,
        val bizLine: String
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 1L
        }
    }
}
