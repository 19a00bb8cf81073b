package app.driver

/**
 * Only some of these links are stored by SetWebLinkUseCase; terms, privacy, about-us, road guide
 * and pricing are not written there.
 */
data class WebLink(
    val linkTermsAndConditionsDriver: String,
    val linkPrivacyPolicyDriver: String,
    val linkFaqDriver: String,
    val linkNewFaqDriver: String,
    val linkAboutUsDriver: String,
    val linkOnboardingFaqDriver: String,
    val linkFaqCancellationFee: String,
    val linkServiceQualityFaq: String,
    val linkRoadRestrictionGuide: String,
    val linkDriverCancellationPenaltyFaq: String,
    val linkDriverMembershipTnc: String,
    val pricingTable: PricingTable
) {
    /** The link the route screen opens from a road-restriction notice: the road restriction guide. */
    val url: String get() = linkRoadRestrictionGuide

    data class PricingTable(
        val ride: String,
        val delivery: String
    ) {
        /** The delivery price link, under the name the launcher's presenter reads it by. */
        val driverPrice: String get() = delivery

        /** The ride-hailing ("RH") price link. */
        val driverPriceRH: String get() = ride
    }
}
