package app.driver

import org.json.JSONObject

/**
 * The field map behind NetworkMetrics: fields in the order they were first set, written out as a
 * JSON object (fields set to null are left out), which is the text that the loggers record.
 */
class JsonMap private constructor() : LinkedHashMap<String, Any?>() {

    override fun toString(): String {
        val json = JSONObject()
        for ((key, value) in entries) {
            if (value != null) json.put(key, value)
        }
        return json.toString()
    }

    companion object {
        @JvmStatic
        fun create(): MutableMap<String, Any?> = JsonMap()
    }
}
