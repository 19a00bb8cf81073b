/*
 * Read and write contract for the promotion dialog's show count.
 */
package app.driver

interface PromotionShowTimeRepository {
    suspend fun getPromotionShowTimes(): Result<Int>
    suspend fun setPromotionShowTimes(showTimes: Int): Result<Unit>
}
