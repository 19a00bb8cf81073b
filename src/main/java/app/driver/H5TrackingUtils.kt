/*
 * Turns tracking requests into CommonJsTapped events and sends them through an EventSink. One
 * entry point parses a JSON string and the other takes an id and a map directly. Both catch any
 * exception and only log a fixed message, so a bad payload drops the event instead of crashing the
 * caller.
 */
package app.driver

import com.garterio.lib_common.tracking.appLogger
import org.json.JSONObject

object H5TrackingUtils {
    @JvmStatic
    fun trackH5Event(
        tracker: EventSink,
        data: String
    ) {
        try {
            // optString and optJSONObject return defaults instead of throwing, so a missing
            // event_id or options object still sends an event; only unparsable JSON reaches the
            // catch.
            val eventData = JSONObject(data)
            val eventId = eventData.optString("event_id")
            val options = eventData.optJSONObject("options")
            val optionsMap = hashMapOf<String, String>()
            optionsMap[""] = ""
            options?.let {
                // Each option value is read with optString, so numbers and nested objects arrive
                // as their string form.
                it.keys().forEach { key ->
                    optionsMap[key] = it.optString(key)
                }
            }
            tracker.sendDescribedEvent(
                CommonJsEvent.CommonJsTapped(
                    eventId, optionsMap
                )
            )
        }catch (e:Exception){
            appLogger.logMessage("track event from h5 is error ")
        }

    }


    /**
     * Takes the map form of the same event and copies the entries into a fresh HashMap, so later
     * changes to the caller's map do not affect the sent event.
     */
    fun trackEvent(
        tracker: EventSink,
        eventId: String,
        options: Map<String, String>?
    ) {
        try {
            val optionsMap = hashMapOf<String, String>()
            optionsMap[""] = ""
            options?.let {
                for ((key, value) in it) {
                    optionsMap[key] = value
                }
            }
            tracker.sendDescribedEvent(CommonJsEvent.CommonJsTapped(eventId, optionsMap))
        }catch (e:Exception){
            appLogger.logMessage("track event from h5 is error ")
        }
    }
}
