package app.driver

sealed class NetworkDevEvent(override val eventName: String) : EventDescriptor {

    class DevNetworkFailedEvent(
        url: String,
        httpStatusCode: Int?,
        apiRetCode: Int?,
        responseJson: String,
        action: String?,
        method: String?,
        body: String?
    ) : NetworkDevEvent(eventName = "dev_network_failed") {
        /**
         * Null fields are left out instead of stored, because the map only holds non-null values.
         */
        override val eventData = mutableMapOf<String, Any>().apply {
            put("url", url)
            put("response_json", responseJson)
            if (httpStatusCode != null) {
                put("http_status_code", httpStatusCode)
            }
            if (apiRetCode != null) {
                put("api_ret_code", apiRetCode)
            }
            if (action != null) {
                put("action", action)
            }
            if (method != null) {
                put("method", method)
            }
            if (body != null) {
                put("body", body)
            }
        }
    }

    class DevNetworkFiredEvent(
        url: String,
        body: String?
    ) : NetworkDevEvent(eventName = "dev_network_fired") {
        /**
         * The body is recorded only when present; the url is always included.
         */
        override val eventData = mutableMapOf<String, Any>().apply {
            put("url", url)
            if (body != null) {
                put("body", body)
            }
        }
    }
}
