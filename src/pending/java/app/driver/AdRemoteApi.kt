package app.driver

interface AdRemoteApi {
    /**
     * Sends the full id list along with token, cidType and packageName.
     */
    suspend fun sendIds(
        token: String,
        cidType: Int,
        packageName: String,
        ids: List<String>,
    ): Result<AdIdsSubmitResponse>

    suspend fun reportIds(token: String, packageName: String, ids: List<String>): Result<Unit>

    suspend fun register(token: String, cidType: Int, packageName: String): Result<AdRegisterResponse>

    /**
     * The token selects whose ids are returned.
     */
    suspend fun fetchAdIds(token: String): Result<AdIdsResponse>

    suspend fun fetchStatus(orderId: String): Result<AdStatusData>
}
