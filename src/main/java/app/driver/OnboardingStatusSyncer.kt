/*
 * Refreshes the signed-in driver's onboarding status and never lets an error escape. It stops
 * early when no user is logged in or the delivery mode is PLUS. It also skips the refresh when the
 * stored record already says the driver is onboarded. Otherwise it passes the token and any
 * existing record to FetchOnboardingStatusUseCase, and any throwable is logged as a warning
 * instead of rethrown.
 */
package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject
import app.driver.DriverLogger

class OnboardingStatusSyncer @Inject constructor(
    private val loginRepository: ILoginRepository,
    private val deliveryModeProvider: DeliveryModeRepository,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingUpdater: FetchOnboardingStatusUseCase,
    private val errorLogger: DriverLogger
) {

    suspend fun syncOnboarding() {
        try {
            val user = loginRepository.getCurrentUser() ?: return

            // A failed mode lookup gives null, which is not PLUS, so the sync goes on.
            val deliveryMode = deliveryModeProvider.fetchDeliveryMode().getOrNull()

            if (deliveryMode == DeliveryMode.PLUS) {
                return
            }
            val token = user.token
            // The user's token is passed as the phoneNumber key for the lookup.
            val onboarding = onboardingRepository.getOnboarding(phoneNumber = token).getOrNull()

            if (onboarding == null || !onboarding.isOnboarded) {
                onboardingUpdater.fetchOnboardingStatus(
                    FetchOnboardingStatusUseCase.Arguments(phoneNumber = token, existingDriverOnboarding = onboarding)
                )
            }
        } catch (throwable: Throwable) {
            errorLogger.warn(throwable, "driver onboarding update failed")
        }
    }
}
