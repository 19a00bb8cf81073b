/*
 * Fetches the driver's onboarding status, turns it into a DriverOnboarding record saved under the
 * given phone number, and returns the fetched status. The skip and completion flags come from the
 * earlier record, not from the fetched status.
 */
package app.driver

import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import javax.inject.Inject

class FetchOnboardingStatusUseCase @Inject constructor(
    private val repository: OnboardingRepository,
) {
    /**
     * The phone number keys the saved record; the existing onboarding, if any, supplies flags the
     * status lacks.
     */
    data class Arguments(
        val phoneNumber: String,
        val existingDriverOnboarding: DriverOnboarding?,
    )

    /**
     * Fetches the onboarding status of the driver and saves the resulting driver onboarding.
     *
     * @return [Result.success] with the fetched onboarding status, whether or not saving succeeded;
     *         [Result.failure] if fetching the status fails.
     */
    suspend fun fetchOnboardingStatus(args: Arguments): Result<OnboardingStatus> {
        /**
         * A fetch failure returns at once, so nothing is saved.
         */
        val status = repository.getOnboardingStatus().getOrElse { return Result.failure(it) }

        /**
         * Each item keeps only its raw key value and status.
         */
        val items = status.items.map {
            DriverOnboarding.DriverItem(
                key = it.key.value,
                status = it.status
            )
        }

        /**
         * Both carried-over flags are false when there is no existing record or it holds false;
         * the deposit flag is true when any item's key equals the DEPOSIT key value.
         */
        val driverOnboarding = DriverOnboarding(
            phoneNumber = args.phoneNumber,
            isOnboarded = status.isOnboarded,
            hasOnboardingDepositItem = items.any { it.key == OnboardingStatus.OnboardingItem.Key.DEPOSIT.value },
            gracePeriodEndAt = status.gracePeriodEndAt,
            didSkipOnboarding = args.existingDriverOnboarding?.didSkipOnboarding == true,
            didCompleteOnboarded = args.existingDriverOnboarding?.didCompleteOnboarded == true,
            items = items,
            referralInfo =  DriverOnboarding.ReferralInfo(
                code = status.referralInfo.code,
                consumed = status.referralInfo.consumed,
                referralUrl = status.referralInfo.referralUrl,
                ic = status.referralInfo.ic,
                referralCode = status.referralInfo.referralCode,
            )
        )

        repository.saveOnboarding(
            phoneNumber = driverOnboarding.phoneNumber,
            onboarding = driverOnboarding
        )
        return Result.success(status)
    }
}
