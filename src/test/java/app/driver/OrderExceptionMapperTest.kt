package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Order detail: a failed take-order feedback is told apart by its error code, and promotion/COD bodies are read from the error data. */
class OrderExceptionMapperTest {

    private val args = OrderNormalPickupArgs("order-1", OrderNormalPickupArgs.LatLng(-6.2, 106.8), 1, 0, "1", 7L)

    private fun mapperFailingWith(error: Throwable?): OrderExceptionMapper {
        val none = Proxy.newProxyInstance(OrderApiService::class.java.classLoader, arrayOf(OrderApiService::class.java)) { _, _, _ -> null } as OrderApiService
        val service = object : OrderApiService by none {
            override suspend fun submitOrderFeedback(args: OrderNormalPickupArgs): Result<Unit> =
                if (error == null) Result.success(Unit) else Result.failure(error)
        }
        return OrderExceptionMapper(service)
    }

    private fun outcome(error: Throwable?) = runBlocking { mapperFailingWith(error).execute(args) }

    @Test
    fun errorCodesAndBodiesMapToTheirOutcomes() {
        assertSame(OrderExceptionMapper.ErrorOutcome.Success, outcome(null).getOrThrow())
        assertSame(OrderExceptionMapper.ErrorOutcome.OrderLocked, outcome(ApiException(200, 20032, "locked", "")).getOrThrow())

        val promotionBody = """{"ret":20011,"msg":"promo","data":{"promotion":{"title":"Bonus","description":"Ends today"}}}"""
        val promotion = outcome(ApiException(200, 20011, "promo", promotionBody)).getOrThrow()
        assertEquals("Bonus", (promotion as OrderExceptionMapper.ErrorOutcome.PromotionError).data!!.promotion.title)

        // A body that cannot be read falls back: no promotion data, or the message for a COD restriction.
        assertSame(OrderExceptionMapper.ErrorOutcome.PromotionNotFound, outcome(ApiException(200, 20013, "gone", "not json")).getOrThrow())
        val cod = outcome(ApiException(200, 51001, "cod blocked", "not json")).getOrThrow()
        assertEquals("cod blocked", (cod as OrderExceptionMapper.ErrorOutcome.GenericError).message)

        // A failure that is not an API error is passed on as it is.
        val offline = IOException("offline")
        assertSame(offline, outcome(offline).exceptionOrNull())
        assertTrue(outcome(ApiException(200, 99999, "unknown", "")).isFailure)
    }
}
