/*
 * Fetches a promotion dialog record by key and converts it, returning failures as a Result.
 */
package app.driver

import javax.inject.Inject

class ProfileDataProviderImpl @Inject constructor(
    private val apiService: ProfileApiService
) : ItemPageSource {
    override suspend fun getPage(key: Int): Result<PromotionDialogData?> = runCatching {
        val record = apiService.fetchPromotionDialog(key)
        // A null record gives a successful Result that holds null.
        record?.toProfile()
    }
}
