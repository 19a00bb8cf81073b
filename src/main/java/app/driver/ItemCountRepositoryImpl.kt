/*
 * Reads and stores a promotion show count through the item store, and each call returns any
 * failure as a Result.
 */
package app.driver

import javax.inject.Inject

class ItemCountRepositoryImpl @Inject constructor(
    private val itemStore: ItemStore
) : PromotionShowTimeRepository {
    override suspend fun getPromotionShowTimes(): Result<Int> =
        runCatching { itemStore.getShowTimes() }

    override suspend fun setPromotionShowTimes(showTimes: Int): Result<Unit> =
        runCatching { itemStore.setShowTimes(showTimes) }
}
