/*
 * Defines a sealed analytics event that records a URL with the screen it was seen on. The event
 * carries a fixed event name and a two-entry data map through EventDescriptor.
 */
package com.garterio.lib_common.tracking.sensor.glide

import app.driver.EventDescriptor

sealed class HttpUrlEvents private constructor(
    override val eventName: String,
) : EventDescriptor {

    companion object {
        const val SCREEN_NAME = "screen_name"
        const val HTTP_PROTOCOL_URL = "http_protocol_url"
    }

    data class HttpProtocolUrl(
        val screenName: String,
        val url: String,
    ) : HttpUrlEvents(
        eventName = HTTP_PROTOCOL_URL
    ) {
        /**
         * The screen entry uses the shared SCREEN_NAME key, while the URL sits under a plain "url"
         * key.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            SCREEN_NAME to screenName,
            "url" to url
        )
    }
}
