/*
 * Onboarding data access: fetches the current status, and reads, saves or flags a driver's stored
 * onboarding record by phone number, with every call reporting failure through Result.
 */
package app.driver

import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus

interface OnboardingRepository {
    suspend fun getOnboardingStatus(): Result<OnboardingStatus>

    suspend fun setVerificationFlag(phoneNumber: String, value: Boolean): Result<Unit>
    suspend fun setCompletionFlag(phoneNumber: String, value: Boolean): Result<Unit>

    suspend fun getOnboarding(phoneNumber: String): Result<DriverOnboarding?>
    suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding): Result<Unit>
}
