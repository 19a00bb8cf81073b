package app.driver

import com.garterio.global.driver.domain.home.args.AdDataArgs
import com.garterio.global.driver.remote.dapi.ad.AdRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ad list request: which positions and skipped ads are sent, and what a failed call gives. */
class AdRepositoryImplTest {

    private val sent = mutableListOf<String>()

    private fun repository(answer: (String) -> AdRawResponse): AdRepositoryImpl {
        val api = Proxy.newProxyInstance(AdApi::class.java.classLoader, arrayOf(AdApi::class.java)) { _, method, args ->
            if (method.name != "getAdList") error("not used: ${method.name}")
            answer((args[0] as String).also { sent += it })
        } as AdApi
        val inline = Dispatchers.Unconfined
        val cache = Proxy.newProxyInstance(AdCacheSource::class.java.classLoader, arrayOf(AdCacheSource::class.java)) { _, method, _ ->
            error("not used: ${method.name}")
        } as AdCacheSource
        return AdRepositoryImpl(RemoteAdDataSourceImpl(api, Triple3Holder(inline, inline, inline)), cache)
    }

    @Test
    fun positionsGoByNameAndSkippedAdsOnlyWhenGiven() = runBlocking {
        val repo = repository { AdRawResponse(data = listOf(AdRawResponse.Data(adId = 7, position = "WALLET_BOTTOM"))) }

        val ads = repo.fetchAds(AdDataArgs(listOf(AdDataArgs.Position.WALLET_BOTTOM, AdDataArgs.Position.INBOX_NEWS), null))
        repo.fetchAds(AdDataArgs(listOf(AdDataArgs.Position.ORDERHALL_POP_UP), "3,4"))

        assertTrue(ads.isSuccess)
        assertEquals(1, ads.getOrThrow().size)
        assertEquals(
            listOf(
                """{"position":["WALLET_BOTTOM","INBOX_NEWS"]}""",
                """{"position":["ORDERHALL_POP_UP"],"skip_ad_ids":"3,4"}""",
            ),
            sent,
        )
    }

    @Test
    fun aFailedCallIsAFailedResult() = runBlocking {
        val result = repository { throw IllegalStateException("offline") }
            .fetchAds(AdDataArgs(listOf(AdDataArgs.Position.INBOX_NEWS), null))
        assertEquals("offline", result.exceptionOrNull()?.message)
    }
}
