/*
 * Serializes any object to a JSON string with one Gson instance, created lazily on first use.
 */
package app.driver

import javax.inject.Inject

import com.google.gson.Gson

class JsonHelper @Inject constructor() {

    private val gson: Gson by lazy { Gson() }

    fun toJson(data: Any): String = gson.toJson(data)
}
