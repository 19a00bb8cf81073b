package app.driver

import org.json.JSONObject

/** Collects request arguments into one JSON object, sent as its string form. */
class ArgsJsonBuilder {
    private val json = JSONObject()

    fun put(key: String, value: Any?): ArgsJsonBuilder {
        json.put(key, value)
        return this
    }

    fun build(): JSONObject = json
}
