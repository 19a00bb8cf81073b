/*
 * Confirms off-boarding and turns the outcome into one of three results for the caller. Account
 * info is refreshed after the confirmation call, whatever its outcome. On success, the onboarding
 * record is fetched with the current user's token and passed to the status use case, and both
 * withdraw preferences are enabled. On failure, the error is sorted into a network error or an
 * unknown error.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.login.ILoginRepository

import javax.inject.Inject

class OnboardingStatusChecker @Inject constructor(
    private val driverStatusRepository: OffboardingRepository,
    private val sessionManager: DriverAccountService,
    private val navigator: WithdrawPreferenceStore,
    private val onboardingRepository: OnboardingRepository,
    private val reporter: FetchOnboardingStatusUseCase,
    private val loginRepository: ILoginRepository,
) {

    /**
     * Exceptions thrown inside onSuccess are not caught by fold and reach the caller. A failed
     * onboarding fetch does not stop the flow, because getOrNull turns it into null.
     */
    suspend fun checkOnboardingStatus(): OnboardingCheckResult =
        driverStatusRepository.confirmOffboarding()
            .also { sessionManager.fetchAccountInfo(true) }
            .fold(
                onSuccess = {
                    val onboardingResult =
                        onboardingRepository.getOnboarding(
                            loginRepository.getCurrentUser()?.token.orEmpty()
                        )
                    reporter.fetchOnboardingStatus(
                        FetchOnboardingStatusUseCase.Arguments(
                            phoneNumber = loginRepository.getCurrentUser()?.token.orEmpty(),
                            existingDriverOnboarding = onboardingResult.getOrNull()
                        )
                    )

                    navigator.setWithdrawEnabled(true)
                    navigator.setImmediateTransfer(true)
                    OnboardingCheckResult.OnboardingComplete
                },

                onFailure = {
                    when (it) {
                        is HttpException, is NetworkException ->
                            OnboardingCheckResult.OnboardingNetworkError

                        else ->
                            OnboardingCheckResult.OnboardingUnknownError
                    }
                }
            )

    /**
     * OnboardingNetworkError covers HttpException and NetworkException; any other failure maps to
     * OnboardingUnknownError.
     */
    sealed class OnboardingCheckResult {
        object OnboardingComplete : OnboardingCheckResult()
        object OnboardingNetworkError : OnboardingCheckResult()
        object OnboardingUnknownError : OnboardingCheckResult()
    }
}
