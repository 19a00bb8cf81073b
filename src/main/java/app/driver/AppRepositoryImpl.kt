/*
 * Adapts SettingsRemoteApi to DriverRemoteDataSource, mapping each response into domain types.
 * Fetches wrap any Throwable in Result via runCatching, while updateOnDuty turns an Exception into
 * ApiResult.ApiError.
 */
package app.driver

import javax.inject.Inject

class AppRepositoryImpl @Inject constructor(
    private val api: SettingsRemoteApi
) : DriverRemoteDataSource {

    override suspend fun fetchDriverState(): Result<StringTriple> = runCatching {
        val response = api.fetchSettings()
        response.toQuoteData()
    }

    override suspend fun fetchPage(page: Int, size: Int): Result<List<InboxItemResult>> = runCatching {
        api.fetchPage(page, size).toInboxItems()
    }

    /**
     * Only Exception is caught, so Errors still propagate; the API return value is ignored and
     * success always carries Unit.
     */
    override suspend fun updateOnDuty(onDuty: Boolean): ApiResult<Unit> {
        return try {
            api.updateNotificationSetting(onDuty)
            ApiResult.ApiSuccess(Unit)
        } catch (e: Exception) {
            ApiResult.ApiError(e)
        }
    }

    private fun QuoteItemDataResponse.toQuoteData(): StringTriple =
        StringTriple(data.content, data.author, data.shareImageUrl)

    private fun InboxListDataResponse.toInboxItems(): List<InboxItemResult> =
        data.map { InboxItemResult(it.inboxId, it.content, it.linkUrl, it.timestamp) }
}
