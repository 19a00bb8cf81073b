package app.driver

/**
 * The web links as fetched and cached: each link as the server sent it (null when absent), and
 * metadata telling when and for which city, driver and api url prefix they were cached.
 */
data class AdRecord(
    val linkTermsAndConditionsDriver: String?,
    val linkPrivacyPolicyDriver: String?,
    val linkFaqDriver: String?,
    val linkNewFaqDriver: String?,
    val linkAboutUsDriver: String?,
    val linkOnboardingFaqDriver: String?,
    val linkFaqCancellationFee: String?,
    val linkServiceQualityFaq: String?,
    val linkRoadRestrictionGuide: String?,
    val linkDriverCancellationPenaltyFaq: String?,
    val linkDriverMembershipTnc: String?,
    val pricingTable: PricingTable?,
    val metadata: Metadata?,
) {
    data class PricingTable(val ride: String, val delivery: String)

    data class Metadata(val cacheTime: Long, val identity: Identity?) {
        data class Identity(val cityId: String, val driverFid: String, val apiUrlPrefix2: String)
    }
}
