/*
 * Suspend calls that fetch and submit an order remark, each keyed by the encoded order UUID
 * string.
 */
package app.driver

interface OrderRemoteDataSource {
    suspend fun fetchRemark(orderUuidBase64Encoded: String): Result<String>
    suspend fun submitRemark(orderUuidBase64Encoded: String, remark: String): Result<Unit>
}
