package app.driver

import app.driver.WithdrawEligibilityChecker.WithdrawEligibilityResult
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.domain.offboarding.WithdrawStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Whether the driver may start deactivation, from the withdraw status and its error codes. */
class WithdrawEligibilityCheckerTest {

    private fun check(result: Result<CheckEligibilityConditionResult>): Result<WithdrawEligibilityResult> {
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OffboardingRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as OffboardingRepository
        val repository = object : OffboardingRepository by unused {
            override suspend fun fetchWithdrawStatus() = result
        }
        return runBlocking { WithdrawEligibilityChecker(repository).checkEligibility() }
    }

    private fun apiError(code: Int, body: String = "") = Result.failure<CheckEligibilityConditionResult>(
        ApiException(200, code, "error $code", body)
    )

    @Test
    fun statusDecidesWhenTheCallSucceeds() {
        fun status(s: WithdrawStatus) = check(Result.success(CheckEligibilityConditionResult(s))).getOrThrow()
        assertSame(WithdrawEligibilityResult.Pending, status(WithdrawStatus.PENDING))
        assertSame(WithdrawEligibilityResult.NotApplicable, status(WithdrawStatus.NOT_APPLICABLE))
        assertSame(WithdrawEligibilityResult.Eligible, status(WithdrawStatus.SUCCESSFUL))
    }

    @Test
    fun knownErrorCodesBecomeOutcomesAndOthersStayFailures() {
        assertSame(WithdrawEligibilityResult.SessionExpired, check(apiError(41002)).getOrThrow())
        assertSame(WithdrawEligibilityResult.WalletBalanceNotZero, check(apiError(41041)).getOrThrow())
        assertSame(WithdrawEligibilityResult.DebtOutstanding, check(apiError(41044)).getOrThrow())
        assertSame(WithdrawEligibilityResult.NetworkError, check(Result.failure(HttpException("down", 502))).getOrThrow())
        assertTrue(check(apiError(99999)).exceptionOrNull() is ApiException)
    }

    @Test
    fun sbcRestrictionShowsTheTextOfTheErrorBody() {
        val body = """  {"ret":25001,"msg":"blocked","data":{"title":"Restricted","msg":"Visit a hub"}}  """
        assertEquals(
            WithdrawEligibilityResult.SbcRestricted("Restricted", "Visit a hub"),
            check(apiError(25001, body)).getOrThrow()
        )
        assertTrue(check(apiError(25001, "{}")).exceptionOrNull() is SerializationException)
    }
}
