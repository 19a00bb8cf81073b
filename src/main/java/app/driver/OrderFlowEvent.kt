/*
 * Order-flow diagnostic events, all four sent under the same event name dev_order_flow, so a
 * reader tells them apart only by the action value in eventData. Each subclass copies its
 * constructor values into a fixed-key map when created.
 */
package app.driver

sealed class OrderFlowEvent(override val eventName: String) : TrackingEvent {

    companion object

    /**
     * Trigger is always order_detail_entrance for this event, so only the order id varies.
     */
    data class GetOrderDetailWhenEnterOrderPage(val orderUuid: String) :
        OrderFlowEvent("dev_order_flow") {
        override val eventData: Map<String, Any> =
            mutableMapOf(
                "action" to "request_order_detail",
                "trigger" to "order_detail_entrance",
                "order_id" to orderUuid
            )
    }

    /**
     * Carries the record-tab list request's paging as given, e.g. status 2, page 1, size 20 gives
     * order_status 2, page_no 1, page_size 20.
     */
    data class GetOrderListInRecordTab(val status: Int, val pageNo: Int, val pageSize: Int) :
        OrderFlowEvent("dev_order_flow") {
        override val eventData: Map<String, Any> =
            mutableMapOf(
                "action" to "request_order_records",
                "order_status" to status,
                "page_no" to pageNo,
                "page_size" to pageSize
            )
    }

    /**
     * Same keys as UploadImgForPod, including the constant order_flow_type 1; the two differ only
     * in action, submit_proof versus upload_image.
     */
    data class SubmitPod(val orderUuid: String, val node: Int, val submitType: String) :
        OrderFlowEvent("dev_order_flow") {
        override val eventData: Map<String, Any> =
            mutableMapOf(
                "action" to "submit_proof",
                "order_node" to node,
                "order_flow_type" to 1,
                "proof_type" to submitType,
                "order_id" to orderUuid
            )
    }

    data class UploadImgForPod(
        val orderUuid: String,
        val node: Int,
        val submitType: String
    ) :
        OrderFlowEvent("dev_order_flow") {
        override val eventData: Map<String, Any> =
            mutableMapOf(
                "action" to "upload_image",
                "order_node" to node,
                "order_flow_type" to 1,
                "proof_type" to submitType,
                "order_id" to orderUuid
            )
    }
}
