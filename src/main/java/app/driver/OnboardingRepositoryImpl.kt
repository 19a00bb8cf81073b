package app.driver

import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingRepositoryImpl @Inject constructor(
    private val api: DriverOnboardingDataSource,
    private val statusApi: OnboardingDataSource
) : OnboardingRepository {

    override suspend fun getOnboarding(id: String): Result<DriverOnboarding?> =
        runCatching { api.fetchOnboarding(id).toDomain() }

    override suspend fun getOnboardingStatus(): Result<OnboardingStatus> =
        runCatching { statusApi.getOnboardingStatus().toOnboardingStatus() }

    override suspend fun saveOnboarding(id: String, onboarding: DriverOnboarding): Result<Unit> =
        runCatching { api.saveOnboarding(id, onboarding.toDto()) }

    /**
     * The flag goes to skipOnboarding unchanged, and any exception becomes Result.failure.
     */
    override suspend fun setVerificationFlag(id: String, verified: Boolean): Result<Unit> =
        runCatching { api.skipOnboarding(id, verified) }

    override suspend fun setCompletionFlag(id: String, completed: Boolean): Result<Unit> =
        runCatching { api.completeOnboarding(id, completed) }

    /**
     * A null referralCode becomes "" here, so a record read and then saved through toDto sends ""
     * instead of null.
     */
    private fun OnboardingDto?.toDomain() = this?.let { dto ->
        DriverOnboarding(
            phoneNumber = dto.id,
            isOnboarded = dto.isEligible,
            hasOnboardingDepositItem = dto.isDraft,
            gracePeriodEndAt = dto.timestamp,
            didSkipOnboarding = dto.isSuspended,
            didCompleteOnboarded = dto.isApproved,
            items = mutableListOf<DriverOnboarding.DriverItem>().apply {
                // Copies each item in source order into a new mutable list, and an empty list
                // stays empty.
                dto.items.map {
                    add(DriverOnboarding.DriverItem(key = it.key, status = it.status))
                }
            },
            referralInfo = DriverOnboarding.ReferralInfo(
                code = dto.referralInfo.code,
                consumed = dto.referralInfo.consumed,
                referralUrl = dto.referralInfo.referralUrl,
                ic = dto.referralInfo.ic,
                referralCode = dto.referralInfo.referralCode ?: ""
            )
        )
    }

    private fun DriverOnboarding.toDto() = OnboardingDto(
        id = phoneNumber,
        isEligible = isOnboarded,
        isDraft = hasOnboardingDepositItem,
        timestamp = gracePeriodEndAt,
        isSuspended = didSkipOnboarding,
        isApproved = didCompleteOnboarded,
        items = mutableListOf<OnboardingDto.Item>().apply {
            // Inside apply, items resolves to the receiving DriverOnboarding's list, because the
            // new list has no items property.
            items.map {
                add(OnboardingDto.Item(key = it.key, status = it.status))
            }
        },
        referralInfo = OnboardingDto.ReferralInfoResponse(
            code = referralInfo.code,
            consumed = referralInfo.consumed,
            referralUrl = referralInfo.referralUrl,
            ic = referralInfo.ic,
            referralCode = referralInfo.referralCode
        )
    )
}
