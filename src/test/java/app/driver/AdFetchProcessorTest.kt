package app.driver

import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The web links as the component builds them (WebLinkRepositoryImpl_Factory over
 * WebLinkDataResponseCacheImpl_Factory): a request without a driver fails, a fetched record is
 * stored under the request's key and read back from the cache for the same key.
 */
class AdFetchProcessorTest {

    private val record = AdRecord(
        "https://t.test/terms", null, "https://t.test/faq", null, null, null, null, null, null, null, null,
        AdRecord.PricingTable(ride = "https://t.test/ride", delivery = "https://t.test/delivery"), null,
    )

    @Test
    fun fetchWebLinks_storesRecordUnderKey_andServesItFromCache() = runBlocking {
        var remoteCalls = 0
        var saved: AdRecord? = null
        val remote = object : ProfileRemoteApi {
            override suspend fun fetchProfile(): AdRecord { remoteCalls++; return record }
        }
        val local = object : ProfileApi {
            override suspend fun saveProfile(record: AdRecord) { saved = record }
            override suspend fun fetchProfile(): AdRecord? = saved
        }
        val lifeSpan = object : TimeoutCheck {
            override fun now(): Long = 60_000L
            override fun isExpired(startTime: Long?): Boolean = startTime != null
        }
        val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger
        val cache = WebLinkDataResponseCacheImpl_Factory.createRepository(remote, local, lifeSpan)
        val repository = WebLinkRepositoryImpl_Factory.create({ cache }, { logger }, { CoroutineScope(Job()) }).get()

        assertTrue(repository.fetchWebLinks(WebLinkRequest("U1", "C1", "")) is ApiResult.Error)
        assertEquals(0, remoteCalls)

        val first = repository.fetchWebLinks(WebLinkRequest("U1", "C1", "F1")).getDataOrNull()!!
        assertEquals("https://t.test/terms", first.linkTermsAndConditionsDriver)
        assertEquals("", first.linkPrivacyPolicyDriver)
        assertEquals("https://t.test/delivery", first.pricingTable.driverPrice)
        assertEquals(1, remoteCalls)
        val identity = saved!!.metadata!!.identity!!
        assertEquals(listOf("U1", "C1", "F1"), listOf(identity.userId, identity.cityId, identity.driverFid))
        assertEquals(60_000L, saved!!.metadata!!.expiryMillis)

        val second = repository.fetchWebLinks(WebLinkRequest("U1", "C1", "F1")) as ApiResult.ApiSuccess
        assertTrue(second.cached)
        assertEquals(first, second.data)
    }
}
