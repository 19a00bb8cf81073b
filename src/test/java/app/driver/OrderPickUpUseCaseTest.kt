package app.driver

import app.driver.OrderPickUpUseCase.OrderPickUpOutcome.OrderPickUpFailure
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.order.OrderPickUpStatusResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order detail's pick-up queue: how a refused queue call reaches the screen. */
class OrderPickUpUseCaseTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private val calls = mutableListOf<Triple<String, Int, Long>>()

    private fun useCase(error: Throwable): OrderPickUpUseCase {
        val api = object : OrderApiService by unused() {
            override suspend fun fetchPickUpStatus(orderNo: String, status: Int, endTime: Long): Result<OrderPickUpStatusResult> {
                calls += Triple(orderNo, status, endTime)
                return Result.failure(error)
            }
        }
        return OrderPickUpUseCase(api)
    }

    @Test
    fun outstandingOrderWithUnreadableBodyFallsBackToServerMessage() = runBlocking {
        val outcome = useCase(ApiException(200, 20011, "finish your order first", "not json"))
            .fetchPickUpStatus(StatusTriple("o-1", 0, 99L))

        assertEquals(OrderPickUpFailure.ShowOutstandingOrderDialog(20011, "finish your order first"), outcome)
        assertEquals(listOf(Triple("o-1", 0, 99L)), calls)
    }

    @Test
    fun closingAndNetworkFailuresAreTold() = runBlocking {
        assertEquals(
            OrderPickUpFailure.ShowErrorAndCloseScreen(11003, "order taken"),
            useCase(ApiException(200, 11003, "order taken", "")).fetchPickUpStatus(StatusTriple("o-2", 0, 0L)),
        )
        assertEquals(
            OrderPickUpFailure.RejectByNetworkError(-1),
            useCase(NetworkException("offline")).fetchPickUpStatus(StatusTriple("o-3", 0, 0L)),
        )
    }
}
