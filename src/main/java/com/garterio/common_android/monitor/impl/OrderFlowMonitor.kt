/*
 * Reports order-flow errors, from taking an order through loading, delivery and completion. Each
 * OrderFlowErrorCode carries a log key, a monitor key, a six-digit error code and a description.
 * reportError sends the same code twice: once as a detailed map event with the order id and raw
 * return code, and once as a count with only the code and description. toPickupErrorCode turns a
 * numeric return code plus a pickup type into one of the pickup entries, which can then be handed
 * to reportError.
 */
package com.garterio.common_android.monitor.impl

import app.driver.AnalyticsTracker
import app.driver.BaseEventReporter

/**
 * Unlike the injected monitors, this one is built by hand. The tracker is kept as a field as well
 * as handed to BaseEventReporter, because reportError calls logMapEvent on it directly.
 */
class OrderFlowMonitor(private val tracker: AnalyticsTracker) : BaseEventReporter(tracker) {


    /**
     * The pickup type only decides which generic API error toPickupErrorCode returns for a return
     * code it does not recognise.
     */
    enum class PickupType {
        PICK_UP_NORMAL_TYPE, PICK_UP_PK_TYPE
    }

    /**
     * ret defaults to 0, and a null orderId becomes an empty string in the log event. Both values
     * go only into the map event.
     */
    fun reportError(code: OrderFlowErrorCode, orderId: String?, ret: Int = 0) {
        tracker.logMapEvent(
            code.logKey, hashMapOf(
                "errorCode" to code.errorCode,
                "desc" to code.desc,
                "orderId" to (orderId ?: ""),
                "ret" to ret.toString(),
            )
        )
        // The count carries no order id or ret, so its tags come only from the fixed code and
        // description.
        sendCount(
            code.monitorKey, params = mapOf(
                "errorCode" to code.errorCode,
                "desc" to code.desc,
            )
        )
    }

    /**
     * Known return codes map to the same entry whatever the pickup type, so 21006 gives
     * PICK_UP_PK_TAKING_ERROR even for a normal pickup. Any other value, negatives included, falls
     * to the else branch. For example, 99999 with PICK_UP_PK_TYPE gives
     * PICK_UP_TAKE_PK_ORDER_API_ERROR (120103), and with PICK_UP_NORMAL_TYPE it gives
     * PICK_UP_TAKE_DIRECT_ORDER_API_ERROR (120102).
     */
    fun toPickupErrorCode(retCode: Int, pickupType: PickupType): OrderFlowErrorCode {
        return when (retCode) {
            // A return of 0 still yields a code, PICK_UP_NO_ERROR (120100). Passing that to
            // reportError therefore logs and counts the result under the pickup error keys.
            0 -> OrderFlowErrorCode.PICK_UP_NO_ERROR
            20010 -> OrderFlowErrorCode.PICK_UP_LOCATION_CHANGED
            20011 -> OrderFlowErrorCode.PICK_UP_ANOTHER_ORDER_INCOMPLETE
            21001 -> OrderFlowErrorCode.PICK_UP_NO_VEHICLE_ERROR
            21002 -> OrderFlowErrorCode.PICK_UP_LESS_THAN_DEPOSIT
            21003 -> OrderFlowErrorCode.PICK_UP_DRIVER_BLOCKED
            10007 -> OrderFlowErrorCode.PICK_UP_ORDER_NOT_EXISTING
            20001 -> OrderFlowErrorCode.PICK_UP_ORDER_TAKEN_BY_OTHERS
            20015 -> OrderFlowErrorCode.PICK_UP_TAKE_ORDER_TOO_FREQUENTLY
            20028 -> OrderFlowErrorCode.PICK_UP_WALLET_BALANCE_BELOW_THRESHOLD
            21006 -> OrderFlowErrorCode.PICK_UP_PK_TAKING_ERROR

            25001 -> OrderFlowErrorCode.PICK_UP_SBC_DELAY_COMMUNICATION
            30006 -> OrderFlowErrorCode.PICK_UP_PK_ORDER_ALREADY_GOT_BY_YOU
            else -> {
                when (pickupType) {
                    PickupType.PICK_UP_NORMAL_TYPE -> OrderFlowErrorCode.PICK_UP_TAKE_DIRECT_ORDER_API_ERROR
                    PickupType.PICK_UP_PK_TYPE -> OrderFlowErrorCode.PICK_UP_TAKE_PK_ORDER_API_ERROR
                }
            }
        }
    }

    /**
     * errorCode values are strings grouped by stage: 1201xx pickup, 1202xx ongoing, 1203xx
     * loading, 1204xx delivery and 1205xx completion. Every pickup entry shares the logKey
     * pick_up_order_error_info and the monitorKey pick_up_order_error. All later entries share the
     * logKey order_flow_error_info and use a per-stage monitorKey.
     */
    enum class OrderFlowErrorCode(
        val logKey: String, val monitorKey: String, val errorCode: String, val desc: String
    ) {
        PICK_UP_NO_ERROR(
            "pick_up_order_error_info", "pick_up_order_error", "120100", "no error"
        ),

        // pickup order
        PICK_UP_UNABLE_TO_TAKE_ORDER(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120101",
            "unable to take order"
        ),
        /**
         * Fallback for unrecognised return codes on a normal pickup.
         */
        PICK_UP_TAKE_DIRECT_ORDER_API_ERROR(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120102",
            "take direct order API error"
        ),
        /**
         * Fallback for unrecognised return codes on a PK pickup.
         */
        PICK_UP_TAKE_PK_ORDER_API_ERROR(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120103",
            "take pk order API error"
        ),
        /**
         * toPickupErrorCode never returns this entry, PICK_UP_ONBOARDING_NOT_FINISH,
         * PICK_UP_UNABLE_TO_TAKE_ORDER, PICK_UP_PK_UNKNOWN_ORDER_TYPE or
         * PICK_UP_PK_CANCELLED_OR_TAKEN_BY_OTHERS. These reach reportError only when named
         * directly.
         */
        PICK_UP_ORDER_SWITCHED_TO_DIRECT_ORDER(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120104",
            "order switched to direct order"
        ),
        PICK_UP_ONBOARDING_NOT_FINISH(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120105",
            "onboarding not finish"
        ),
        /**
         * Each entry from here through PICK_UP_PK_ORDER_ALREADY_GOT_BY_YOU has exactly one return
         * code in toPickupErrorCode. For example, 21003 maps here and 20010 maps to
         * PICK_UP_LOCATION_CHANGED.
         */
        PICK_UP_DRIVER_BLOCKED(
            "pick_up_order_error_info", "pick_up_order_error", "120106", "driver blocked"
        ),
        PICK_UP_LESS_THAN_DEPOSIT(
            "pick_up_order_error_info", "pick_up_order_error", "120108", "less than deposit"
        ),
        PICK_UP_ORDER_TAKEN_BY_OTHERS(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120109",
            "order taken by others"
        ),
        PICK_UP_ANOTHER_ORDER_INCOMPLETE(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120110",
            "another order incomplete"
        ),
        PICK_UP_ORDER_NOT_EXISTING(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120111",
            "order not existing"
        ),
        PICK_UP_NO_VEHICLE_ERROR(
            "pick_up_order_error_info", "pick_up_order_error", "120112", "no vehicle error"
        ),
        PICK_UP_LOCATION_CHANGED(
            "pick_up_order_error_info", "pick_up_order_error", "120113", "location changed"
        ),
        PICK_UP_TAKE_ORDER_TOO_FREQUENTLY(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120114",
            "take order too frequently"
        ),
        PICK_UP_SBC_DELAY_COMMUNICATION(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120115",
            "SBC delay communication"
        ),
        PICK_UP_WALLET_BALANCE_BELOW_THRESHOLD(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120116",
            "wallet balance below threshold"
        ),
        PICK_UP_PK_TAKING_ERROR(
            "pick_up_order_error_info", "pick_up_order_error", "120117", "PK taking error"
        ),
        PICK_UP_PK_ORDER_ALREADY_GOT_BY_YOU(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120118",
            "PK order already got by you"
        ),
        PICK_UP_PK_UNKNOWN_ORDER_TYPE(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120119",
            "PK unknown order type"
        ),
        PICK_UP_PK_CANCELLED_OR_TAKEN_BY_OTHERS(
            "pick_up_order_error_info",
            "pick_up_order_error",
            "120120",
            "PK cancelled or taken by others"
        ),


        // ongoing
        ONGOING_ORDER_INFO_ERROR(
            "order_flow_error_info", "on_going_error", "120200", "order info error"
        ),
        /**
         * Ongoing and later stages share one log event key. In the log they are told apart only by
         * errorCode or desc, and in counts by monitorKey.
         */
        ONGOING_USER_TEL_ERROR(
            "order_flow_error_info", "on_going_error", "120201", "user tel error"
        ),
        ONGOING_LOADING_PLACE_API_ERROR(
            "order_flow_error_info",
            "on_going_error",
            "120202",
            "proceed to loading place API error"
        ),

        // go loading
        LOADING_JUDGE_INCONSISTENCY(
            "order_flow_error_info",
            "loading_error",
            "120300",
            "loading judge inconsistency"
        ),
        /**
         * Loading entries all count under loading_error. They cover both the judge checks (120300
         * to 120302) and the start-loading call (120303 to 120306).
         */
        LOADING_JUDGE_LOCATION_NO_PERMISSION(
            "order_flow_error_info",
            "loading_error",
            "120301",
            "loading judge location no permission"
        ),
        LOADING_JUDGE_DISTANCE_LIMIT(
            "order_flow_error_info",
            "loading_error",
            "120302",
            "loading judge distance limit"
        ),
        START_LOADING_API_UCORE_FAILED(
            "order_flow_error_info",
            "loading_error",
            "120303",
            "start loading api ucore failed"
        ),
        START_LOADING_DISTANCE_LIMIT(
            "order_flow_error_info",
            "loading_error",
            "120304",
            "start loading distance limit"
        ),
        START_LOADING_API_ERROR(
            "order_flow_error_info",
            "loading_error",
            "120305",
            "start loading API error"
        ),
        START_LOADING_ORDER_UPDATE_NOT_CONFIRMED(
            "order_flow_error_info",
            "loading_error",
            "120306",
            "start loading order update not confirmed"
        ),

        // delivery process
        DELIVERY_UNLOADING_DISTANCE_LIMIT(
            "order_flow_error_info",
            "delivery_process_error",
            "120400",
            "unloading distance limit"
        ),
        /**
         * Every delivery entry, including the POD photo and signature steps, counts under
         * delivery_process_error.
         */
        DELIVERY_UNLOADING_API_UCORE_FAILED(
            "order_flow_error_info",
            "delivery_process_error",
            "120401",
            "unloading api ucore failed"
        ),
        DELIVERY_UNLOADING_API_ERROR(
            "order_flow_error_info",
            "delivery_process_error",
            "120402",
            "unloading API error"
        ),
        DELIVERY_POD_PHOTO_CAMERA_NO_PERMISSION(
            "order_flow_error_info",
            "delivery_process_error",
            "120403",
            "POD photo camera no permission"
        ),
        DELIVERY_POD_PHOTO_UPLOAD_IMAGE_ERROR(
            "order_flow_error_info",
            "delivery_process_error",
            "120404",
            "POD photo upload image error"
        ),
        DELIVERY_POD_PHOTO_SUBMIT_API_ERROR(
            "order_flow_error_info",
            "delivery_process_error",
            "120405",
            "POD photo submit API error"
        ),
        DELIVERY_POD_DROPOFF_FAILED_API_ERROR(
            "order_flow_error_info",
            "delivery_process_error",
            "120406",
            "POD dropoff failed API error"
        ),
        DELIVERY_POD_SIGNATURE_UPLOAD_IMAGE_ERROR(
            "order_flow_error_info",
            "delivery_process_error",
            "120407",
            "POD signature  upload image error"
        ),
        DELIVERY_POD_SIGNATURE_SUBMIT_API_ERROR(
            "order_flow_error_info",
            "delivery_process_error",
            "120408",
            "POD signature submit API error"
        ),

        // order complete
        COMPLETE_LOCATION_NO_PERMISSION(
            "order_flow_error_info",
            "order_complete_error",
            "120500",
            "complete location no permission"
        ),
        /**
         * This is the last stage. The trailing comma after this entry is allowed, and no semicolon
         * is needed because the enum declares no members after its entries.
         */
        COMPLETE_API_ERROR(
            "order_flow_error_info",
            "order_complete_error",
            "120501",
            "complete API error"
        ),
    }

    companion object

}
