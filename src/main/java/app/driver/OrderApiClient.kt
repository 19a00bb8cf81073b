/*
 * Adapts the remote record data source to AdRemoteApi: each override calls one source method,
 * copies the fields it needs into a business type, and wraps the work in runCatching so a thrown
 * exception becomes a failed Result.
 */
package app.driver

import javax.inject.Inject

/**
 * 订单远程 API 的实现。基于 [RemoteRecordServiceDataSource]，将传输层 DTO 转换为业务层 DTO。
 */
class OrderApiClient @Inject constructor(
    private val source: RemoteRecordServiceDataSource,
) : AdRemoteApi {

    /**
     * A null msg in the reply becomes an empty message through toRejectOrder.
     */
    override suspend fun fetchRecord(orderId: String, reason: Int, remark: String): Result<CodeMessage> =
        runCatching { source.fetchGroup(orderId, reason, remark).toRejectOrder() }

    override suspend fun submitRecord(
        orderId: String,
        reason: Int,
        remark: String?,
        tmpPhotos: List<String>?,
    ): Result<MutableCodeLabel> = runCatching {
        val resp = source.fetchPayments(orderId, reason, remark, tmpPhotos)
        // ret and msg are copied unchanged into code and label.
        MutableCodeLabel(code = resp.ret, label = resp.msg)
    }

    override suspend fun uploadAdIds(
        orderId: String,
        remark: String,
        tmpPhotos: List<String>,
    ): Result<Unit> = runCatching {
        // The source's return value is dropped, so success means only that this call did not
        // throw.
        source.submitReceipt(orderId, remark, tmpPhotos)
        Unit
    }

    override suspend fun fetchAdIds(orderId: String): Result<AdIdsResponse> = runCatching {
        val resp = source.fetchStatus(orderId)
        // Each group's clsTxt becomes its name, and each item's reasonId, reasonTxt and
        // ifNeedUpload fill type, id and count, in that order.
        AdIdsResponse(
            groups = resp.list.map { group ->
                AdIdsResponse.AdGroup(
                    name = group.clsTxt,
                    entries = group.list.map { item ->
                        AdIdsResponse.AdEntry(
                            type = item.reasonId,
                            id = item.reasonTxt,
                            count = item.ifNeedUpload,
                        )
                    },
                )
            },
        )
    }

    override suspend fun fetchStatus(orderId: String): Result<AdStatusData> = runCatching {
        val resp = source.fetchSummary(orderId)
        AdStatusData(code = resp.status, message = resp.msg)
    }

    private fun RateUserDataResponse.toRejectOrder(): CodeMessage = CodeMessage(
        code = ret,
        message = msg.orEmpty(),
    )
}
