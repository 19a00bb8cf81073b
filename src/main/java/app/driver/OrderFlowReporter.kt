/*
 * Reports order-flow health: pickup and delivery perfection rates, per-error events, and API
 * results for known stages. Error codes are checked against blacklists that are stored as JSON in
 * the key-value store. The delivery blacklist is cached on the instance, while the pickup
 * blacklist is read again on every call. recordedErrors makes record report each error only once
 * per reporter instance, and hasRecorded lets callers check that first.
 */
package app.driver

import javax.inject.Inject

import com.garterio.common_android.monitor.impl.OrderFlowMonitor.OrderFlowErrorCode
import com.garterio.global.driver.common.entity.OrderInfo
import org.json.JSONArray
import org.json.JSONObject

class OrderFlowReporter @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val configStore: KeyValueStore) : BaseEventReporter(analyticsTracker) {

    companion object {
        val finalStatuses = setOf(
            OrderInfo.Status.COMPLETED,
            OrderInfo.Status.USER_CANCELLED,
            OrderInfo.Status.DRIVER_REJECTED,
            OrderInfo.Status.ORDER_CANCELLED_TEN_DAYS,
            OrderInfo.Status.ABNORMAL_COMPLETED
        )
    }

    private var cachedBlacklist = JSONArray()
    /**
     * reportApiResult sends an event only for stages in this set; the stage itself is not sent as
     * a param.
     */
    private val stageNames = setOf(
        "request_list",
        "pickup",
        "sign_pickup",
        "order_detail",
        "go_to_loading_place",
        "start_loading_location_judge",
        "start_loading",
        "start_unloading",
        "complete_unloading",
        "complete",
        "submit_proof_of_delivery"
    )

    fun reportPerfectPickUpOrderRate(error: List<OrderFlowErrorCode>) {
        val blacklist = loadBlacklist("GLOBAL_DRIVER_PERFECT_PICK_UP_ORDER_RATE_BLACKLIST")
        var status = 0
        val filteredErrors = mutableListOf<OrderFlowErrorCode>()

        // status starts at 0, turns to 1 at the first code missing from the blacklist, and then
        // stays at 1. Example: blacklist [E1], errors E1, E2: E1 leaves status at 0, while E2 sets
        // it to 1 and is the only error reported. An empty list or an empty blacklist gives status
        // 0 and no error events.
        error.forEach {
            val isPerfect = !containsErrorCode(it.errorCode, blacklist)
            if (status == 0) {
                status = if (isPerfect) 1 else 0
            }
            if (isPerfect) {
                filteredErrors.add(it)
            }
        }
        // The per-error events go out before the rate event.
        reportImperfectPickUpErrors(filteredErrors)
        sendCount("perfect_pick_up_order_rate", params = mutableMapOf("status" to status.toString()))
    }

    private fun reportImperfectPickUpErrors(errorCodes: List<OrderFlowErrorCode>) {
        errorCodes.forEach { errorCode ->
            sendCount(
                "imperfect_pick_up_order_error",
                params =
                    mutableMapOf("errorCode" to errorCode.errorCode,
                        "desc" to errorCode.desc) )
        }
    }

    fun reportPerfectDeliveryOrderRate(isPerfect: Boolean) {
        // Status is "0" when isPerfect is true and "1" when it is false.
        sendCount(
            "perfect_delivery_order_rate",
            params =
                mutableMapOf(
                    "status" to
                        (if (isPerfect) 0 else 1).toString()) )
    }

    fun reportImperfectDeliveryOrderError(error: OrderFlowErrorCode) {
        sendCount(
            "imperfect_delivery_order_error",
            params =
                mutableMapOf("errorCode" to error.errorCode, "desc" to error.desc) )
    }

    private val recordedErrors = mutableSetOf<OrderFlowErrorCode>()

    /** The error was already recorded against this order flow. */
    fun hasRecorded(error: OrderFlowErrorCode): Boolean = error in recordedErrors

    /** Records the error once and reports it as an imperfect delivery. */
    fun record(error: OrderFlowErrorCode) {
        // add returns false for an error already in the set, judged by its equality, so a repeat
        // call sends nothing.
        if (recordedErrors.add(error)) {
            reportImperfectDeliveryOrderError(error)
        }
    }

    fun isDeliveryErrorBlacklisted(error: OrderFlowErrorCode): Boolean {
        // An empty cache triggers a reload. So a missing or empty blacklist is read from the store
        // again on every call, and containsErrorCode then treats every error as blacklisted.
        if (cachedBlacklist.length() == 0) {
            cachedBlacklist = loadBlacklist("GLOBAL_DRIVER_PERFECT_DELIVERY_ORDER_RATE_BLACKLIST")
        }
        return containsErrorCode(error.errorCode, cachedBlacklist)
    }

    fun reportApiResult(path: String, stage: String?, statusCode: Int, apiRet: Int) {
        // A null stage, or one outside stageNames, is dropped without sending anything.
        if (stageNames.contains(stage)) {
            sendCount(
                "api_report",
                params = mutableMapOf(
                    "url" to path,
                    "status" to statusCode.toString(),
                    "ret" to apiRet.toString())
            )
        }
    }

    private fun loadBlacklist(key: String): JSONArray {
        val blacklistJson = configStore.getTextLegacy(key) ?:""
        // A missing key becomes "", which JSONObject rejects. That failure, any other parse
        // failure, or a missing error_code_blacklist field each yield an empty array.
        return runCatching {
            JSONObject(blacklistJson).optJSONArray("error_code_blacklist") ?: JSONArray()
        }.getOrElse {
            JSONArray()
        }
    }

    private fun containsErrorCode(errorCode: String, blacklist: JSONArray): Boolean {
        // An empty blacklist matches every code
        if (blacklist.length() == 0) {
            return true
        }
        for (i in 0 until blacklist.length()) {
            // Elements are compared by their string form, so a numeric 101 in the JSON matches the
            // code "101".
            if (errorCode == blacklist[i].toString()) {
                return true
            }
        }
        return false
    }
}
