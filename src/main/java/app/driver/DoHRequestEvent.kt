/*
 * Defines a developer event with action "doh_request" whose parameter map always holds strategy,
 * DoH success, service and time cost.
 */
package app.driver

data class DoHRequestEvent(
    val strategy: String,
    val localSuccess: Boolean?,
    val doHSuccess: Boolean,
    val service: String,
    val timeCost: Long,
    val localErrorMsg: String?,
    val blacklistIp: String?
) : DevEvent(
    action = "doh_request",
    params = mutableMapOf<String, Any>(
        "strategy" to strategy,
        "doh_success" to doHSuccess,
        "service" to service,
        "time_cost" to timeCost
    ).apply {
        /**
         * Null optional values are left out of the map rather than stored as null.
         */
        localSuccess?.let { put("local_success", it) }
        localErrorMsg?.let { put("local_error_message", it) }
        blacklistIp?.let { put("blacklist_ip", it) }
    }
)
