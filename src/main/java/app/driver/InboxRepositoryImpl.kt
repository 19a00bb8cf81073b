/*
 * Fetches inbox data from the remote API and turns nullable raw payloads into non-null response
 * models. Each public method switches to the context held by the dispatchers holder and builds a
 * small JSON object of request parameters. It serializes that object through the JSON helper into
 * the API call and hands the call's data field to a private mapper. The mappers replace any
 * missing field with a fixed default: -1 for ids, actions and timestamps, 0 for counts and read
 * time, and an empty string for text.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.inbox.InboxNewsDetailRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxNewsListRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxRedCountRawResponse
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class InboxRepositoryImpl @Inject constructor(
    private val dispatchers: Triple3Holder,
    private val serializer: JsonHelper,
    private val api: InboxApi,
    private val logger: DriverLogger
) : InboxRemoteApi {

    override suspend fun fetchInboxItem(readAdIds: String?): InboxRedCountResponse {
        return withContext(dispatchers.coroutineContext) {

            val requestInboxItemData = JsonObject().apply {
                // A null set of read ad ids is sent as an empty string, so the request always
                // carries a string value for "ad_ids".
                addProperty("ad_ids", readAdIds ?: "")
            }

            toRedCount(
                api.getInboxRedCount(
                    serializer.toJson(requestInboxItemData)
                ).data
            )
        }
    }

    override suspend fun fetchInbox(readAdIds: String?): InboxNewsResponse {
        return withContext(dispatchers.coroutineContext){

            val getInboxNewsListData = JsonObject().apply {
                // Unlike the red-count request, a null value here goes straight to Gson, which
                // stores it as a JSON null for "ad_ids".
                addProperty("ad_ids", readAdIds)
            }

            toNewsList(
                api.getDriverNewsAds(
                    serializer.toJson(getInboxNewsListData)
                ).data
            )
        }

    }

    override suspend fun fetchInboxPage(newsId: Long): InboxNewsResponse.InboxNewListItem {
        return withContext(dispatchers.coroutineContext){

            val getInboxMessageDetailData = JsonObject().apply {
                addProperty("id", newsId)
            }
            toNewsDetail(
                api.getDriverNewsDetail(
                    serializer.toJson(getInboxMessageDetailData)
                ).data
            )
        }
    }

    /**
     * A null payload or a missing latest id falls back to defaults; for example, a null dto gives
     * latestId (-1, -1) and newNews 0.
     */
    private fun toRedCount(dto: InboxRedCountRawResponse.InboxRedCountRawDataResponse?): InboxRedCountResponse {
        return InboxRedCountResponse(
            latestId = InboxLatestIdDataResponse(
                dto?.latestId?.newsId ?: -1,
                dto?.latestId?.messageId ?: -1
            ),
            newNews = dto?.newNews ?: 0
        )
    }

    private fun toNewsList(
        res: InboxNewsListRawResponse.InboxNewsRawData?
    ): InboxNewsResponse {
        logger.debug("ReadAdIdsUseCase RemoteInboxDataSourceImpl data: $res")

        return InboxNewsResponse(
            inboxNewsList =  res?.inboxNewsList?.map { dto ->
                InboxNewsResponse.InboxNewListItem(
                    newsId = dto.id ?: -1,
                    title = dto.title ?: "",
                    picUrl = dto.picUrl ?: "",
                    clickAction = dto.clickAction ?: -1,
                    clickUrl = dto.clickUrl ?: "",
                    readedAt = dto.readedAt ?: 0,
                    timestamp = dto.timestamp ?: -1
                )
            } ?: emptyList(),
            readAndEffectiveAdIds = res?.readAndEffectiveAdIds ?: ""
        )
    }


    private fun toNewsDetail(
        res: InboxNewsDetailRawResponse.InboxNewsRawDetail?
    ): InboxNewsResponse.InboxNewListItem {
        // A null detail payload still yields an item, with every field at its default and so a
        // newsId of -1.
        return if (res != null) {
            InboxNewsResponse.InboxNewListItem(
                newsId = res.id ?: -1,
                title = res.title ?: "",
                picUrl = res.picUrl ?: "",
                clickAction = res.clickAction ?: -1,
                clickUrl = res.clickUrl ?: "",
                readedAt = res.readAt ?: 0,
                timestamp = res.timestamp ?: -1
            )
        } else {
            InboxNewsResponse.InboxNewListItem(
                newsId = -1,
                title = "",
                picUrl = "",
                clickAction = -1,
                clickUrl =  "",
                readedAt = 0,
                timestamp = -1
            )
        }
    }
}
