/*
 * Keeps start timestamps by key and reports elapsed times, script exceptions and events to the
 * tracker from ServiceFacade, each only while tracking is enabled in AppContext's config.
 * markStart must run before markEnd for the same key; the start entry is kept afterwards, so a
 * second markEnd measures again from the same start. Exceptions are turned into a string map,
 * serialised to JSON and sent as one event.
 */
package app.driver

import com.lantatra.sdk.adapter.track.PLDJSExceptionType
import java.util.HashMap

/**
 * tracker impl
 *
 */
object Tracker {
    /**
     * Start time in epoch milliseconds per key; a repeated markStart overwrites the earlier value.
     */
    private val durations = HashMap<String, Long>()

    fun markStart(key: String) {
        if (!AppContext.config().isTrackingEnabled()) {
            return
        }
        durations[key] = System.currentTimeMillis()
    }

    fun markEnd(key: String) {
        if (!AppContext.config().isTrackingEnabled() || !durations.containsKey(key)) {
            return
        }
        val start = durations[key]
        val end = System.currentTimeMillis()
        // A clock that went backwards gives end below start, and nothing is reported; start 1000
        // and end 1250 report 250.0.
        if (start != null && end >= start) {
            ServiceFacade.getTracker().reportTiming(key, (end - start) * 1.0f)
        }
    }

    fun reportException(type: PLDJSExceptionType, description: String, jsStack: String) {
        reportExceptionDetail(type, description, jsStack, null, null)
    }

    fun reportExceptionDetail(
        type: PLDJSExceptionType,
        description: String,
        jsStack: String,
        host: PaladinHost?,
        jsArguments: String?,
    ) {
        var jsName = ""
        var typeValue = ""
        // jsName stays empty, so nothing is reported, for executeJS or callJSMethod without a host
        // and for any unlisted type.
        when (type) {
            PLDJSExceptionType.ui -> {
                jsName = "paladin-ui"
                typeValue = "ui"
            }

            PLDJSExceptionType.matrix -> {
                jsName = "paladin-matrix"
                typeValue = "matrix"
            }

            PLDJSExceptionType.executeJS -> {
                if (host != null) {
                    jsName = host.jsName
                    typeValue = "executeJS"
                }
            }

            PLDJSExceptionType.callJSMethod -> {
                if (host != null) {
                    jsName = host.jsName
                    typeValue = "callJSMethod"
                }
            }

            PLDJSExceptionType.environment -> {
                jsName = "PLDEnvironment"
                typeValue = "environment"
            }

            else -> {}
        }
        if (AppContext.config().isTrackingEnabled() && jsName.isNotEmpty()) {
            // jsVersion is empty when there is no host, bundle or version.
            val jsVersion = host?.bundle?.jsVersion?:""
            val params = HashMap<String, String>()
            params["type"] = typeValue
            params["jsname"] = jsName
            params["jsVersion"] = jsVersion
            params["description"] = description
            params["stack"] = jsStack
            // args defaults to an empty JSON object.
            params["args"] = jsArguments?:"{}"
            params["appId"] = AppContext.config().appId()
            params["pldVersion"] = "3.2.0-global"
            params["PLDMdapSearchKey"] = "AndroidPLDJSException"
            val info = JsonUtils.toJsonSafe(params)
            ServiceFacade.getTracker().reportEvent(jsName, "PaladinJSException", info)
        }
    }

    /**
     * extra is passed on as the json argument of reportEventWithParams.
     */
    fun trackEvent(name: String, params: Map<String, String>? = HashMap(), extra: String? = "") {
        if (!AppContext.config().isTrackingEnabled()) {
            return
        }
        ServiceFacade.getTracker().reportEventWithParams(name, params, extra)
    }
}
