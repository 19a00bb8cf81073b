package app.driver

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** When the face check is asked of the server, and what its answer and failures become. */
class FaceCheckRepositoryTest {

    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private val expiries = mutableMapOf<String, Long>()
    private val store = object : LongPreferenceStore {
        override fun getLong(key: String): Long = expiries[key] ?: 0L
        override fun putLong(key: String, value: Long) { expiries[key] = value }
    }
    private var remoteCalls = 0

    private fun repository(now: Long, remote: () -> FacialRecognitionResponse): FaceCheckRepository {
        val api = object : OrderRecordStore {
            override suspend fun getAll(): FacialRecognitionResponse {
                remoteCalls++
                return remote()
            }
            override suspend fun insert(
                recordId: String, firstTime: Long, secondTime: Long, type: Int, name: String, amount: Long,
                label: String, detail: String, startValue: Long, endValue: Long, flag: Boolean,
            ) = Unit
        }
        val driver = stub<DeliveryRequest> { if (it == "getContactName") "driver-1" else null }
        val clock = stub<TimeProvider> { if (it == "getUptimeMillis") now else null }
        return FaceCheckRepository(store, api, driver, clock)
    }

    @Test
    fun aCheckStillValidSkipsTheServer() = runBlocking {
        expiries["driver-1"] = 5_000L
        val result = repository(now = 4_000L) { error("not asked") }.getResult()
        assertSame(OrderSubmitter.SubmitResult.Success, result)
        assertEquals(0, remoteCalls)
    }

    @Test
    fun anExpiredCheckAsksTheServerAndKeepsTheNewExpiry() = runBlocking {
        expiries["driver-1"] = 1_000L
        val flagged = repository(now = 4_000L) { FacialRecognitionResponse(9_000L, true) }.getResult()
        assertSame(OrderSubmitter.SubmitResult.Failure, flagged)
        assertEquals(9_000L, expiries["driver-1"])
        val clear = repository(now = 10_000L) { FacialRecognitionResponse(null, null) }.getResult()
        assertSame(OrderSubmitter.SubmitResult.Success, clear)
        assertEquals(0L, expiries["driver-1"])
    }

    @Test
    fun aServerFailureAsksForTheFaceCheck() = runBlocking {
        val result = repository(now = 4_000L) { throw IllegalStateException("offline") }.getResult()
        assertSame(OrderSubmitter.SubmitResult.Failure, result)
        assertEquals(1, remoteCalls)
    }
}
