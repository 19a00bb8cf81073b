/*
 * Stores the ad ID list as one comma-joined string in TokenStore's driver-token slot and returns
 * failures as Result.
 */
package app.driver

import javax.inject.Inject

/**
 * AdIdStore 的实现，将 ID 列表以逗号分隔的形式存储在 [TokenStore] 中。
 */
class ReasonListStore @Inject constructor(
    private val store: TokenStore,
) : AdIdStore {
    override suspend fun readAdIds(): Result<List<String>> = runCatching {
        splitCsv(store.getDriverToken())
    }

    override suspend fun saveAdIds(ids: List<String>): Result<Unit> = runCatching {
        store.setDriverToken(joinCsv(ids))
    }

    /**
     * Null or empty storage reads as no IDs, so an empty list survives a round trip through "",
     * and "a,b" reads back as [a, b].
     */
    private fun splitCsv(csv: String?): List<String> = csv
        ?.takeIf { it.isNotEmpty() }
        ?.split(",")
        ?: emptyList()

    private fun joinCsv(ids: List<String>): String = ids.joinToString(",")
}
