package app.driver

import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which distance the pick-up screen shows: remote only for distance type 1, else the local one. */
class PickUpDistanceUseCaseTest {

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    private class Source(val remote: ApiResult<Int>, val local: ApiResult<Int>) : DistanceDataSource {
        var remoteCalls = 0
        override fun invalidateCache(key: String) = Unit
        override suspend fun fetchRemoteDistance(args: OrderDistanceArgs): ApiResult<Int> { remoteCalls++; return remote }
        override suspend fun fetchDistanceViaRoute(args: OrderDistanceArgs): ApiResult<Int> = remote
        override fun clearAll() = Unit
        override fun lookupDistance(key: String): Int? = null
        override suspend fun fetchLocalDistance(args: OrderDistanceArgs): ApiResult<Int> = local
    }

    private fun args(type: Int) = OrderDistanceArgs("order-1", type, 1.0, 2.0, 3.0, 4.0, 7L, "delivery")

    @Test
    fun remoteDistanceOnlyForTypeOneAndKeepsItsCachedFlag() = runBlocking {
        val source = Source(ApiResult.ApiSuccess(1200, cached = true), ApiResult.ApiSuccess(900))
        assertEquals(ApiResult.ApiSuccess(1200, true), PickUpDistanceUseCase(source, logger).getDistance(args(1)))
        assertEquals(ApiResult.ApiSuccess(900, false), PickUpDistanceUseCase(source, logger).getDistance(args(2)))
        assertEquals(1, source.remoteCalls)
    }

    @Test
    fun failedRemoteFallsBackToLocalAndBothFailingGiveAnIoError() = runBlocking {
        val offline = ApiResult.Error(IOException("offline"))
        assertEquals(
            ApiResult.ApiSuccess(900, false),
            PickUpDistanceUseCase(Source(offline, ApiResult.ApiSuccess(900)), logger).getDistance(args(1))
        )
        val result = PickUpDistanceUseCase(Source(offline, ApiResult.Error(IllegalStateException("no gps"))), logger)
            .getDistance(args(1))
        assertTrue(result.getExceptionOrNull() is IOException)
    }
}
