package com.garterio.global.driver.domain.onboarding

import app.driver.ApiResult
import app.driver.OnboardingRepository
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.RetrieveOnboardingDepositModeUseCase.Output
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The deposit mode the home screen reads: standard, within or past the grace period. */
class RetrieveOnboardingDepositModeUseCaseTest {

    private val gracePeriodEnd = 1_700_000_000L
    private var now = Instant.ofEpochSecond(gracePeriodEnd)
    private var stored: Result<DriverOnboarding?> = Result.success(null)

    private val clock = object : TimeProvider {
        override val uptimeMillis get() = 0L
        override val elapsedRealtime get() = 0L
        override fun getCurrentClock(zone: ZoneId): Clock = Clock.fixed(now, ZoneOffset.UTC)
        override fun getCurrentZonedDateTime(zone: ZoneId): ZonedDateTime = now.atZone(ZoneOffset.UTC)
        override val currentDate get() = Date.from(now)
        override fun getCurrentLocalDate(zone: ZoneId): LocalDate = LocalDate.ofInstant(now, zone)
        override val calendar: Calendar get() = Calendar.getInstance()
        override val currentTimeMillis get() = now.toEpochMilli()
    }

    private val repository = object : OnboardingRepository {
        override suspend fun getOnboardingStatus() = Result.failure<OnboardingStatus>(IOException())
        override suspend fun setVerificationFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun setCompletionFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun getOnboarding(phoneNumber: String) = stored
        override suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding) = Result.success(Unit)
    }

    /** No user is signed in: getCurrentUser gives null. */
    private val loginRepository = Proxy.newProxyInstance(
        ILoginRepository::class.java.classLoader, arrayOf(ILoginRepository::class.java)
    ) { _, _, _ -> null } as ILoginRepository

    private val useCase = RetrieveOnboardingDepositModeUseCase(
        repository, loginRepository, clock,
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    )

    private fun onboarding(gracePeriodEndAt: Long) = DriverOnboarding(
        "", false, true, gracePeriodEndAt, false, false, emptyList(),
        DriverOnboarding.ReferralInfo("", false, "", "", "")
    )

    private fun mode() = runBlocking { useCase.getOnboardingGracePeriodStatus() }

    @Test
    fun gracePeriodDecidesTheMode() {
        stored = Result.success(onboarding(0L))
        assertEquals(ApiResult.ApiSuccess(Output.STANDARDISATION), mode())

        stored = Result.success(onboarding(gracePeriodEnd))
        assertEquals(ApiResult.ApiSuccess(Output.WITHIN_GP), mode())

        now = now.plusSeconds(1)
        assertEquals(ApiResult.ApiSuccess(Output.GP_EXPIRED), mode())
    }

    @Test
    fun missingOnboardingIsAnError() {
        val failure = IOException("disk")
        stored = Result.failure(failure)
        assertSame(failure, (mode() as ApiResult.Error).exception)

        stored = Result.success(null)
        assertTrue((mode() as ApiResult.Error).exception is RuntimeException)
    }
}
