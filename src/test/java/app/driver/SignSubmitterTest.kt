package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Completing a delivery with its proof: the service's answer as the completion screen sees it. */
class SignSubmitterTest {

    private var sent: CompleteOrderArgs? = null

    private fun submit(answer: Result<Unit>, location: LatLng? = null): CompletionResult {
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderBonusApiService::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as OrderBonusApiService
        val api = object : OrderBonusApiService by unused {
            override suspend fun saveBonusSettings(request: CompleteOrderArgs): Result<Unit> {
                sent = request
                return answer
            }
        }
        val locations = object : LocationStore {
            override suspend fun updateLocation(latLng: LatLng) = Unit
            override fun getLocation(): LatLng? = location
        }
        return runBlocking { UploadStateMapper().toUiState(SignSubmitter(api, locations)("order-1")) }
    }

    private fun apiError(code: Int) = Result.failure<Unit>(ApiException(200, code, "message $code", ""))

    @Test
    fun sendsTheLastKnownLocationOrZeroWithoutOne() {
        assertSame(CompletionResult.Cancelled, submit(Result.success(Unit), LatLng(1.5, 2.5)))
        assertEquals(CompleteOrderArgs("order-1", CompleteOrderArgs.LatLng(1.5, 2.5)), sent)
        submit(Result.success(Unit))
        assertEquals(CompleteOrderArgs.LatLng(0.0, 0.0), sent?.latLng)
    }

    @Test
    fun serviceErrorCodesDecideTheOutcome() {
        assertSame(CompletionResult.Idle, submit(apiError(10007)))
        assertSame(CompletionResult.Empty, submit(apiError(20033)))
        assertEquals(CompletionResult.CustomError("message 10015"), submit(apiError(10015)))
        assertEquals(CompletionResult.PodRequiredForAllDropOffStops("message 20005"), submit(apiError(20005)))
        val offline = IOException("offline")
        assertEquals(CompletionResult.Failure(offline), submit(Result.failure(offline)))
        assertEquals(41, ((submit(apiError(41)) as CompletionResult.Failure).exception as ApiException).errorCode)
    }
}
