package app.driver

import com.garterio.global.driver.remote.dapi.inbox.InboxNewsDetailRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxNewsListRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxRedCountRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The inbox repository turns the server's partial replies into complete values. */
class InboxRepositoryImplTest {

    private val sent = mutableListOf<String>()
    private val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger

    private fun repository(
        redCount: InboxRedCountRawResponse = InboxRedCountRawResponse(0, null),
        news: InboxNewsListRawResponse = InboxNewsListRawResponse(0, null, InboxNewsListRawResponse.InboxNewsRawData()),
    ) = InboxRepositoryImpl(
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        JsonHelper(),
        object : InboxApi {
            override suspend fun getInboxRedCount(argsJson: String): InboxRedCountRawResponse {
                sent += argsJson
                return redCount
            }

            override suspend fun getDriverNewsAds(argsJson: String): InboxNewsListRawResponse {
                sent += argsJson
                return news
            }

            override suspend fun getDriverNewsDetail(argsJson: String) = InboxNewsDetailRawResponse(0, null)
        },
        logger
    )

    @Test
    fun missingRedCountGivesMinusOneIdsAndNoNews() = runBlocking {
        assertEquals(
            InboxRedCountResponse(InboxLatestIdDataResponse(-1, -1), 0),
            repository().fetchInboxItem(null)
        )
        // A null id list still sends an ad_ids value.
        assertEquals("""{"ad_ids":""}""", sent.single())
    }

    @Test
    fun redCountCarriesTheServerIds() = runBlocking {
        val raw = InboxRedCountRawResponse(
            0, null,
            InboxRedCountRawResponse.InboxRedCountRawDataResponse(InboxRedCountRawResponse.LatestIdRaw(12, 34), 5)
        )
        assertEquals(InboxRedCountResponse(InboxLatestIdDataResponse(12, 34), 5), repository(raw).fetchInboxItem("1,2"))
    }

    @Test
    fun newsItemsFillTheirMissingFieldsAndMissingDetailIsAPlaceholder() = runBlocking {
        val raw = InboxNewsListRawResponse(
            0, null,
            InboxNewsListRawResponse.InboxNewsRawData(
                listOf(InboxNewsListRawResponse.InboxNewsListRawData(id = 7, title = null, clickAction = null, timestamp = null)),
                readAndEffectiveAdIds = null
            )
        )
        val news = repository(news = raw).fetchInbox("9")
        assertEquals(
            InboxNewsResponse(listOf(InboxNewsResponse.InboxNewListItem(7, "", "", -1, "", 0, -1)), ""),
            news
        )
        assertEquals(
            InboxNewsResponse.InboxNewListItem(-1, "", "", -1, "", 0, -1),
            repository().fetchInboxPage(7)
        )
    }
}
