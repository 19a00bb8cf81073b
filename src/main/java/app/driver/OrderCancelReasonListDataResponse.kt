/*
 * Transport shape for the grouped reason list: each group has a label text and its own detail
 * items.
 */
package app.driver

data class OrderCancelReasonListDataResponse(
    val list: List<OrderCancelReasonList>,
) {
    data class OrderCancelReasonList(
        val clsTxt: String,
        val list: List<ReasonDetailItemResult>,
    )

    data class ReasonDetailItemResult(
        val reasonId: Int,
        val reasonTxt: String,
        val ifNeedUpload: Int,
    )
}
