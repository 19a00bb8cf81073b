/*
 * Declares Retrofit suspend GET calls for the inbox unread count, the news ads list and a news
 * detail. Each call takes one caller-built string, sent as the args query parameter.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.inbox.InboxNewsDetailRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxNewsListRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxRedCountRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface InboxApi {

    /**
     * Retrofit URL-encodes argsJson and adds it after the fixed _m selector in the relative path.
     */
    @GET("?_m=get_inbox_red_count")
    suspend fun getInboxRedCount(
        @Query("args") argsJson: String,
    ): InboxRedCountRawResponse

    @GET("?_m=get_driver_news&_a=ads")
    suspend fun getDriverNewsAds(
        @Query("args") argsJson: String
    ): InboxNewsListRawResponse

    @GET("?_m=get_driver_news_detail")
    suspend fun getDriverNewsDetail(
        @Query("args") argsJson: String
    ): InboxNewsDetailRawResponse

}
