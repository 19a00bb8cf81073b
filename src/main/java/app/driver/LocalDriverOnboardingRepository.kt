/*
 * Keeps driver onboarding records in a DataStore map keyed by phone number, converting between the
 * stored form and OnboardingDto. Reads take one snapshot of the data, and each write runs inside
 * updateData, where the map is copied, one entry is changed and a new info copy is stored.
 * Skipping or completing changes only a number that an earlier save has stored.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.onboarding.LocalDriverOnboardingInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class LocalDriverOnboardingRepository @Inject constructor(
    private val localStore: DataStore<LocalDriverOnboardingInfo>
) : DriverOnboardingDataSource {
    /**
     * Takes the first emitted snapshot, so the result is the stored state at call time; returns
     * null when the number has no entry.
     */
    override suspend fun fetchOnboarding(phoneNumber: String): OnboardingDto? =
        localStore.data.first()?.onboardings?.get(phoneNumber)?.let {
            it.toDomainOnboarding()
        }

    override suspend fun saveOnboarding(
        phoneNumber: String,
        onboardingResponse: OnboardingDto,
    ) {
        // Inserts or replaces the entry for this number; the map is copied because the stored
        // object is replaced as a whole through copy, not changed in place.
        localStore.updateData { it.run {
            val updated = onboardings.toMutableMap()
            updated.put(phoneNumber, onboardingResponse.toLocalOnboarding())

            copy(onboardings = updated)
        } }
    }

    private fun LocalDriverOnboardingInfo.LocalDriverOnboarding.toDomainOnboarding(): OnboardingDto =
        OnboardingDto(
            id = id,
            isEligible = isEligible,
            isDraft = isDraft,
            timestamp = timestamp,
            isSuspended = isSuspended,
            isApproved = isApproved,
            items = items.map {
                OnboardingDto.Item(
                    key = it.key,
                    status = it.status,
                )
            },
            referralInfo = OnboardingDto.ReferralInfoResponse(
                code = referralInfo.code,
                consumed = referralInfo.isConsumed,
                referralUrl = referralInfo.referralUrl,
                ic = referralInfo.ic,
                referralCode = referralInfo.referralCode,
            ),
        )

    private fun OnboardingDto.toLocalOnboarding() =
        LocalDriverOnboardingInfo.LocalDriverOnboarding(
            id = id,
            isEligible = isEligible,
            isDraft = isDraft,
            timestamp = timestamp,
            isSuspended = isSuspended,
            isApproved = isApproved,
            items = items.map {
                LocalDriverOnboardingInfo.Item(
                    key = it.key,
                    status = it.status,
                )
            },
            referralInfo = LocalDriverOnboardingInfo.ReferralInfo(
                code = referralInfo.code,
                isConsumed = referralInfo.consumed,
                referralUrl = referralInfo.referralUrl,
                ic = referralInfo.ic,
                referralCode = referralInfo.referralCode.orEmpty(),
            ),
        )

    override suspend fun skipOnboarding(
        phoneNumber: String,
        didSkipOnboarding: Boolean
    ) {
        // Sets isSuspended from the skip flag and leaves every other field of the entry as it was.
        localStore.updateData { it.run {
            val entry = onboardings[phoneNumber]?.copy(
                isSuspended = didSkipOnboarding
            )
            val updated = onboardings.toMutableMap()

            // Only an existing entry for this number is updated
            if (entry != null) {
                updated.put(phoneNumber, entry)
            }
            // When the number had no entry, the map keeps its old contents.
            copy(onboardings = updated)
        } }
    }

    override suspend fun completeOnboarding(
        phoneNumber: String,
        didCompleteOnboarded: Boolean
    ) {
        // Same flow as skipOnboarding, but the completion flag goes into isApproved; a number
        // never saved stays absent.
        localStore.updateData { it.run {
            val entry = onboardings[phoneNumber]?.copy(
                isApproved = didCompleteOnboarded
            )
            val updated = onboardings.toMutableMap()

            if (entry != null) {
                updated.put(phoneNumber, entry)
            }

            copy(onboardings = updated)
        } }
    }
}
