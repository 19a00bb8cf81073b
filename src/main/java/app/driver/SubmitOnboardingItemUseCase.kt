package app.driver

import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Submits a single onboarding item for the current driver, with coroutine and Rx-based APIs.
 */
class SubmitOnboardingItemUseCase @Inject constructor(
    private val submissionRepository: OnboardingItemRepository,
    private val accountRepository: DriverAccountService,
) {
    suspend fun submitOnboardingItem(input: OnboardingItemInput): ApiResult<Unit> {
        val accountInfoResult = accountRepository.fetchAccountInfo(false)
        val accountInfo = accountInfoResult.getDataOrNull()

        // A failed account lookup returns its error and nothing is submitted.
        if (accountInfo == null) {
            return ApiResult.Error(accountInfoResult.takeError())
        }

        // Pass driverFid to the repository method
        submissionRepository.updateItem(input, accountInfo.driverFid)
        // Success is returned regardless of what updateItem produced; only the account lookup can
        // make this fail.
        return ApiResult.ApiSuccess(Unit)
    }


    /**
     * Rx wrapper that runs the suspend submit on subscription.
     */
    fun submitOnboarding(input: OnboardingItemInput): Single<ApiResult<Unit>> = rxSingle {
        submitOnboardingItem(input)
    }
}
