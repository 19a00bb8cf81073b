/*
 * Mirrors the onboarding status payload with every field nullable, so the mapper, not this shape,
 * decides what a missing value means.
 */
package app.driver

data class OnboardingStatusDataResponse(
    val onboarded: Boolean?,
    val gracePeriodEndsAt: Long?,
    val subtitle: String?,
    val icon: String?,
    val skipOption: SkipOptionResponse?,
    val title: String?,
    val onboardingItems: List<OnboardingItemResponse>?,
    val referralInfo: ReferralInfoResponse?
) {
    data class SkipOptionResponse(
        val displayLabel: String?
    )

    /**
     * One onboarding step, whose attributes carry a date split into string day, month and year
     * parts.
     */
    data class OnboardingItemResponse(
        val subtitle: String?,
        val type: String?,
        val title: String?,
        val key: String?,
        val url: String?,
        val status: String?,
        val attributes: AttributesResponse?
    ) {
        data class AttributesResponse(
            val month: String?,
            val year: String?,
            val day: String?
        )
    }

    /**
     * Keeps code and referralCode as separate fields, and the mapper copies each one over
     * unchanged.
     */
    data class ReferralInfoResponse(
        val code: String?,
        val ic: String?,
        val consumed: Boolean?,
        val referralCode: String?,
        val referralUrl: String?
    )
}
