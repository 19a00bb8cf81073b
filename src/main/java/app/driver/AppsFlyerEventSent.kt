/*
 * Records the outcome of one AppsFlyer event send as a described event, with the result fields and
 * the event's own attributes merged into one ordered map.
 */
package app.driver

data class AppsFlyerEventSent(
    val afEventName: String,
    val isSucceed: Boolean,
    val errCode: Int,
    val errDesc: String,
    val eventAttr: Map<String, Any?>
) : EventDescriptor {
    override val eventName: String = "dev_appsflyer_event_sent"
    override val eventData: Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        put("appsflyer_event_name", afEventName)
        put("did_succeed", isSucceed)
        put("error_code", errCode)
        put("error_description", errDesc)
        // putAll runs last, so an attribute keyed, for example, error_code replaces the result
        // field of that name.
        putAll(eventAttr)
    }
}
