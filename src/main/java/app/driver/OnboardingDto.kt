/*
 * Holds one onboarding record, with its nested item and referral records, in the form the
 * repository reads from and writes to its data source; toString labels each field with a
 * placeholder instead of its property name.
 */
package app.driver

data class OnboardingDto(
    val id: String,
    val isEligible: Boolean,
    val isDraft: Boolean,
    val timestamp: Long,
    val isSuspended: Boolean,
    val isApproved: Boolean,
    val items: List<Item>,
    val referralInfo: ReferralInfoResponse
) {
    override fun toString(): String =
        "ilc(OoOO=$id, OOoO=$isEligible, OOO0=$isDraft, OOOO=$timestamp, OOOo=$isSuspended, OOoo=$isApproved" +
            ", OO0o=$items, OOo0=$referralInfo)"

    data class Item(
        val key: String,
        val status: String
    )

    /**
     * referralCode is the only nullable field here; the repository turns null into an empty string
     * when it reads.
     */
    data class ReferralInfoResponse(
        val code: String,
        val consumed: Boolean,
        val referralUrl: String,
        val ic: String,
        val referralCode: String?
    )
}
