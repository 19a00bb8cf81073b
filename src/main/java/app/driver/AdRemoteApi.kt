/*
 * Suspending remote calls that submit and fetch records, upload and fetch ad ids, and fetch a
 * status by order id, each returning a Result.
 */
package app.driver

interface AdRemoteApi {
    suspend fun submitRecord(
        token: String,
        cidType: Int,
        packageName: String?,
        ids: List<String>?,
    ): Result<MutableCodeLabel>

    suspend fun uploadAdIds(token: String, packageName: String, ids: List<String>): Result<Unit>

    suspend fun fetchRecord(token: String, cidType: Int, packageName: String): Result<CodeMessage>

    suspend fun fetchAdIds(token: String): Result<AdIdsResponse>

    suspend fun fetchStatus(orderId: String): Result<AdStatusData>
}
