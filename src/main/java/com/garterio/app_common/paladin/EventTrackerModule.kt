/*
 * Forwards analytics calls from script code to an injected EventSink. The init block must finish
 * injection before either bridge method runs, since both send through sensorTrackHandler.
 * trackEvent merges an optional screen name and params into one map and sends it as an event
 * descriptor; trackProfile turns a profiles object into a string map and sends it as a map event.
 */
package com.garterio.app_common.paladin

import com.garterio.lib_common.utils.GlobalUtils

import app.driver.SmsVerificationPinComponentFactory as DaggerSmsVerificationPinComponent
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.HostComponent
import app.driver.JsMethod
import app.driver.JsModule
import app.driver.MapEvent
import app.driver.PaladinHost

import javax.inject.Inject

import org.json.JSONObject

@JsModule(moduleName = "GDEventTracker")
class EventTrackerModule(host: PaladinHost)  : HostComponent(host) {

    @Inject
    lateinit var sensorTrackHandler : EventSink

    /**
     * Builds the component from the app component reached through the global context and injects
     * this instance, so the field is set once construction ends.
     */
    init {
        DaggerSmsVerificationPinComponent.builder()
            .setComponent(GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()))
            .build().injectEventTrackerModule(this)
    }

    @JsMethod(methodName = "trackEvent")
    fun trackEvent(data: JSONObject) {
        val eventData = mutableMapOf<String, Any>()
        if (data.has("screenName")) {
            // Added before params, so a params entry named screen_name overwrites it.
            eventData["screen_name"] = data.getString("screenName")
        }
        if (data.has("params")) {
            val dataJson = data.getJSONObject("params")
            val names = dataJson.names()
            names?.let { nameArray ->
                for (i in 0 until nameArray.length()) {
                    val key = nameArray.optString(i)
                    val value = dataJson.opt(key)
                    // opt returns null only for absent keys; an explicit JSON null comes back as
                    // JSONObject.NULL and is kept. E.g. {screenName: Home, params: {x: 1}} gives
                    // {screen_name=Home, x=1}.
                    if (value != null) {
                        eventData[key] = value
                    }
                }
            }
        }
        // getString throws JSONException when eventName is missing, after the map is already
        // built.
        sensorTrackHandler.sendDescribedEvent(PaladinEvent(data.getString("eventName"), eventData))
    }

    @JsMethod(methodName = "trackProfiles")
    fun trackProfile(data: JSONObject) {
        if (data.has("profiles")) {
            val p = mutableMapOf<String, String>()
            val json = data.getJSONObject("profiles")
            val jsonNames = json.names()
            jsonNames?.let { nameArray ->
                for (i in 0 until nameArray.length()) {
                    val key = nameArray.optString(i)
                    // optString turns every value into text, so 5 becomes "5" and a nested object
                    // becomes its JSON string.
                    val value = json.optString(key)
                    p[key] = value
                }
                // Nothing is sent when profiles is missing or has no keys.
                if (p.isNotEmpty()) {
                    sensorTrackHandler.sendEvent(PaladinProfile(p))
                }
            }
        }
    }

    private data class PaladinEvent(override val eventName: String, override val eventData: Map<String, Any>):EventDescriptor
    private data class PaladinProfile(override val data: Map<String, String>): MapEvent()
}
