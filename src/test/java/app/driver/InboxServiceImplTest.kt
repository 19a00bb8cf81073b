package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.inbox.LocalInboxLatestId
import com.garterio.global.driver.remote.dapi.inbox.InboxNewsDetailRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxNewsListRawResponse
import com.garterio.global.driver.remote.dapi.inbox.InboxRedCountRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The inbox service as the component builds it (InboxSyncerProvider over the remote inbox
 * source, the red-count cache and the latest-id store): the unread check sees a notification newer
 * than the stored one, and marking it read clears the red dot without asking the server again.
 */
class InboxServiceImplTest {

    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private class MemoryStore : DataStore<LocalInboxLatestId> {
        override val data = MutableStateFlow(LocalInboxLatestId())
        override suspend fun updateData(transform: suspend (t: LocalInboxLatestId) -> LocalInboxLatestId) =
            transform(data.value).also { data.value = it }
    }

    @Test
    fun markingTheNewestNotificationReadClearsTheUnreadCheck() = runBlocking {
        var redCountCalls = 0
        val api = object : InboxApi {
            override suspend fun getInboxRedCount(argsJson: String): InboxRedCountRawResponse {
                redCountCalls++
                return InboxRedCountRawResponse(0, null, InboxRedCountRawResponse.InboxRedCountRawDataResponse(
                    InboxRedCountRawResponse.LatestIdRaw(null, 34), 2))
            }
            override suspend fun getDriverNewsAds(argsJson: String) = InboxNewsListRawResponse(0, null, InboxNewsListRawResponse.InboxNewsRawData())
            override suspend fun getDriverNewsDetail(argsJson: String) = InboxNewsDetailRawResponse(0, null)
        }
        val logger = stub<DriverLogger> { null }
        val remote = InboxRepositoryImpl(
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), JsonHelper(), api, logger)
        val clock = stub<TimeProvider> { if (it == "getUptimeMillis") 1_000L else null }
        val readAdIds = object : TokenStore {
            var ids = "7,8"
            override fun getDriverToken() = ids
            override fun setDriverToken(token: String) { ids = token }
        }
        val service = InboxSyncerProvider.newInstance(
            stub<DriverAccountService> { null }, InboxIdRepositoryImpl(MemoryStore()), remote, readAdIds, logger,
            CachedRedCount(remote, TimeoutPolicy(clock, 300L)))
        val checker = InboxUnreadChecker(service)

        assertTrue(checker.hasUnreadInbox("device-1"))
        assertEquals(2, service.observeUnreadCount().value)

        service.updateInboxItem(34, "device-1").getOrThrow()
        assertFalse(checker.hasUnreadInbox("device-1"))
        // The second check was served from the red-count cache (same read ad ids, within its life span).
        assertEquals(1, redCountCalls)
    }
}
