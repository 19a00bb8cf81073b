/*
 * Loads one page of promotion dialog data by page number, wrapped in Result.
 */
package app.driver

interface ItemPageSource {
    suspend fun getPage(page: Int): Result<PromotionDialogData?>
}
