/*
 * Implements SettingsRemoteApi on top of HomeServiceApi. Each call runs inside the context from
 * CoroutineContextProvider, and request parameters are serialized into a single string with
 * JsonHelper. Raw responses are copied field by field into the app's data response types through
 * the private mapping extensions.
 */
package app.driver

import com.garterio.global.driver.remote.home_service.InboxListRawResponse
import com.garterio.global.driver.remote.home_service.QuoteItemRawResponse
import app.driver.InboxListDataResponse as InboxListResponse
import app.driver.QuoteItemDataResponse as QuoteItemResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DriverDataRepository @Inject constructor(
    private val api: HomeServiceApi,
    private val dispatchers: CoroutineContextProvider,
    private val paramEncoder: JsonHelper,
) : SettingsRemoteApi {

    /**
     * Fetches driver quotation data from API.
     */
    override suspend fun fetchSettings(): QuoteItemResponse =
        withContext(dispatchers.getContext()) {
            api.getDriverQuotations().toQuoteItem()
        }

    /**
     * Fetches inbox list with pagination support.
     *
     * Parameters are sent as an encoded query value.
     */
    override suspend fun fetchPage(
        pageNumber: Int,
        pageSize: Int
    ): InboxListResponse {
        // Page number and size travel as one encoded value, not as separate query parameters. For
        // page 2 of size 20, the map of page_no to 2 and page_size to 20 is passed to toJson, and
        // the resulting string is the only argument to getInboxList.
        return withContext(dispatchers.getContext()) {
            val queryValue = paramEncoder.toJson(
                mapOf(
                    PAGE_NUMBER to pageNumber,
                    PAGE_SIZE to pageSize
                )
            )

            api.getInboxList(queryValue).toInboxList()
        }
    }

    /**
     * Updates the driver's on-duty status.
     */
    override suspend fun updateNotificationSetting(isOnDuty: Boolean) {
        withContext(dispatchers.getContext()) {
            // The boolean is sent as 1 or 0 under the on_duty key, and whatever setDuty returns is
            // discarded.
            api.setDuty(
                paramEncoder.toJson(
                    mapOf(IS_ON_DUTY to if (isOnDuty) 1 else 0)
                )
            )
        }
    }

    private fun QuoteItemRawResponse.toQuoteItem(): QuoteItemResponse {
        // The lambda parameter shadows the receiver's data property, so the copied fields come
        // from the raw response's data.
        val data = data.let { data ->
            QuoteItemResponse.Data(
                content = data.content,
                author = data.author,
                shareImageUrl = data.shareImageUrl
            )
        }

        return QuoteItemResponse(data = data)
    }

    private fun InboxListRawResponse.toInboxList(): InboxListResponse {
        // Each raw item maps to exactly one InboxListItem, so the list keeps its order and size.
        val data = data.map { data ->
            InboxListResponse.InboxListItem(
                inboxId = data.inboxId,
                contentType = data.contentType,
                subCat = data.subCat,
                title = data.title,
                content = data.content,
                imageUrl = data.imageUrl,
                linkUrl = data.linkUrl,
                createTime = data.createTime,
                category = data.category,
                msgType = data.msgType,
                summary = data.summary,
                categoryName = data.categoryName,
                subCatName = data.subCatName,
                timestamp = data.timestamp
            )
        }

        return InboxListResponse(data = data)
    }

    private companion object {
        // Query keys
        const val IS_ON_DUTY = "on_duty"
        const val PAGE_NUMBER = "page_no"
        const val PAGE_SIZE = "page_size"
    }
}
