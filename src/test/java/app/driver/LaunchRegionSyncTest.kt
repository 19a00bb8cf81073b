package app.driver

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The region config cache is reused only for the url and env it was fetched with. */
class LaunchRegionSyncTest {

    private val fetched = CachedRegionConfig(emptyList(), null)

    private val remote = object : TokenRemoteApi {
        val calls = mutableListOf<Pair<String, String>>()
        override suspend fun requestToken(tokenName: String, calledFrom: String): CachedRegionConfig {
            calls += tokenName to calledFrom
            return fetched
        }
    }

    private val local = object : RegionConfigStore {
        var saved: CachedRegionConfig? = null
        override suspend fun loadToken(): CachedRegionConfig? = saved
        override suspend fun saveToken(tokenResponse: CachedRegionConfig) {
            saved = tokenResponse
        }
        override fun observeToken(): Flow<CachedRegionConfig> = emptyFlow()
    }

    private val lifeSpan = object : TimeoutCheck {
        override fun now(): Long = 300_000L
        override fun isExpired(startTime: Long?): Boolean = startTime != null
    }

    @Test
    fun cacheMatchesOnlyItsOwnUrlAndEnv() = runBlocking {
        val cache = LaunchRegionSync(remote, local, lifeSpan)
        val args = RegionConfigRequestRepoArgs("https://region", "prd")

        val response = cache.fetchResponse(args)
        assertSame(fetched, response)
        assertEquals(listOf("https://region" to "prd"), remote.calls)

        cache.saveResponse(args, response, 42L)
        // The stored copy carries the request and its time, and went to the local store too.
        assertEquals(CachedRegionConfig.CacheInfo(42L, CachedRegionConfig.CacheInfo.CacheInput("https://region", "prd")), local.saved?.cacheInfo)

        assertTrue(cache.isStale(args))
        assertFalse(cache.isStale(RegionConfigRequestRepoArgs("https://region", "stg")))
        assertFalse(cache.isStale(RegionConfigRequestRepoArgs("https://other", "prd")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun missingArgumentsAreRefused() {
        runBlocking { LaunchRegionSync(remote, local, lifeSpan).fetchResponse(null) }
    }
}
