/*
 * Works out the current driver's onboarding deposit mode by fetching onboarding data with the
 * logged-in user's token and comparing its grace-period end with the current time. The suspend
 * method does the work on the provider's coroutine context, and the Rx method wraps that same call
 * in a Single. A failed or empty fetch becomes an error result.
 */
package com.garterio.global.driver.domain.onboarding

import app.driver.ApiResult
import app.driver.ApiResult.ApiSuccess
import app.driver.CoroutineContextProvider
import app.driver.OnboardingRepository
import app.driver.TimeProvider
import com.garterio.global.driver.domain.login.ILoginRepository
import io.reactivex.Single
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

class RetrieveOnboardingDepositModeUseCase @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val loginRepository: ILoginRepository,
    private val clock: TimeProvider,
    private val contextProvider: CoroutineContextProvider
) {

    enum class Output {
        STANDARDISATION,
        GP_EXPIRED,
        WITHIN_GP
    }

    fun getOnboardingGracePeriodStatusRx(): Single<ApiResult<Output>> {
        return rxSingle {
            getOnboardingGracePeriodStatus()
        }
    }

    suspend fun getOnboardingGracePeriodStatus(): ApiResult<Output> =
        withContext(contextProvider.getCoroutineContext()) {
            val result = onboardingRepository
                .getOnboarding(loginRepository.getCurrentUser()?.token ?: "")
            return@withContext result
                .getOrNull()?.let {
                    // A grace period end of zero or less means the driver is on the standard mode
                    if (it.gracePeriodEndAt > 0) {
                        val now = clock.getCurrentZonedDateTime()
                        // The end value is read as seconds since the epoch and placed in the
                        // clock's zone so it can be compared with the current time.
                        val gracePeriodEnd = Instant.ofEpochSecond(it.gracePeriodEndAt)
                            .atZone(clock.getCurrentClock().zone)
                        // Reaching the end is still within the grace period, so a current time
                        // equal to it gives WITHIN_GP.
                        ApiSuccess(
                            if (!now.isAfter(gracePeriodEnd)) Output.WITHIN_GP
                            else Output.GP_EXPIRED
                        )
                    } else {
                        ApiSuccess(Output.STANDARDISATION)
                    }
                } ?: run {
                // A failure that is not an Exception, or a success with no data, gets a
                // RuntimeException instead.
                ApiResult.Error(result.exceptionOrNull() as? Exception ?: RuntimeException("driver onboarding data is empty"))
            }
        }
}
