/*
 * Refreshes sticker discount data and returns the current discount info wrapped in a Result.
 */
package app.driver

interface StickerDiscountRepository {

    suspend fun refresh()

    suspend fun fetchInfo(): Result<StickerCommissionDiscountInfo>
}
