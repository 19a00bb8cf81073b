/*
 * Events for the event sink, named by their constructor argument; a push-log upload carries its
 * parameters as event data.
 */
package app.driver

sealed class MqttEvent(
    override val eventName: String
) : EventDescriptor {

   data class MqttPushLogUpload(
        val id: String,
        val paramMap: Map<String, Any>
    ): MqttEvent(id) {
        override val eventData: Map<String, Any?> = paramMap.toMap()

    }
}
