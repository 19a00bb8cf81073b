package app.driver

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pending-deposit cache: a fetched detail is kept, a failed fetch is not, and a later load retries. */
class DepositInfoRepositoryTest {

    private var calls = 0
    private var failing = false

    private val repository = FrameSinkProvider.create {
        object : DriverProfileApi {
            override suspend fun fetchProfile(): DriverDepositDetail {
                calls++
                if (failing) throw IllegalStateException("offline")
                return DriverDepositDetail(
                    depositBalance = 100,
                    depositNeedPayFen = 5000,
                    activationNeedPayFen = 1000,
                    firstDepositActivationPaidAt = 0,
                    paymentDescription = DriverDepositDetail.PaymentDescription("Pay", listOf("a")),
                )
            }
        }
    }.provide()

    @Test
    fun fetchedDetailIsMappedAndKept() = runBlocking {
        val first = repository.load().getOrThrow()
        assertEquals(6000L, first.totalFeeFen)
        assertEquals(5000L, first.depositFeeFen)
        assertEquals(first, repository.load().getOrThrow())
        assertEquals(1, calls)
    }

    @Test
    fun failedFetchIsNotCachedAndTheNextLoadRetries() = runBlocking {
        failing = true
        assertTrue(repository.load().isFailure)
        failing = false
        assertTrue(repository.load().isSuccess)
        assertEquals(2, calls)
        repository.submit(null)
        repository.load()
        assertEquals(3, calls)
    }
}
