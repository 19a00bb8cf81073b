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
) : ValueHolder<WebLink> {

    /**
     * The links as the app reads them (RequestWithCache hands this on): a link the server left out
     * is empty, as is a missing pricing table.
     */
    override fun getValue(): WebLink = WebLink(
        linkTermsAndConditionsDriver = linkTermsAndConditionsDriver.orEmpty(),
        linkPrivacyPolicyDriver = linkPrivacyPolicyDriver.orEmpty(),
        linkFaqDriver = linkFaqDriver.orEmpty(),
        linkNewFaqDriver = linkNewFaqDriver.orEmpty(),
        linkAboutUsDriver = linkAboutUsDriver.orEmpty(),
        linkOnboardingFaqDriver = linkOnboardingFaqDriver.orEmpty(),
        linkFaqCancellationFee = linkFaqCancellationFee.orEmpty(),
        linkServiceQualityFaq = linkServiceQualityFaq.orEmpty(),
        linkRoadRestrictionGuide = linkRoadRestrictionGuide.orEmpty(),
        linkDriverCancellationPenaltyFaq = linkDriverCancellationPenaltyFaq.orEmpty(),
        linkDriverMembershipTnc = linkDriverMembershipTnc.orEmpty(),
        pricingTable = WebLink.PricingTable(pricingTable?.ride.orEmpty(), pricingTable?.delivery.orEmpty()),
    )

    data class PricingTable(val ride: String, val delivery: String)

    /**
     * AdSessionUseCase writes and reads the cache time as expiryMillis and the identity's third
     * field (stored as apiUrlPrefix2) as the key's userId; a null key stores null fields.
     */
    data class Metadata(val cacheTime: Long?, val identity: Identity?) {
        val expiryMillis: Long? get() = cacheTime

        data class Identity(val cityId: String?, val driverFid: String?, val apiUrlPrefix2: String?) {
            val userId: String? get() = apiUrlPrefix2

            companion object {
                operator fun invoke(cityId: String?, userId: String?, driverFid: String?): Identity =
                    Identity(cityId = cityId, driverFid = driverFid, apiUrlPrefix2 = userId)
            }
        }

        companion object {
            operator fun invoke(expiryMillis: Long?, identity: Identity?): Metadata =
                Metadata(cacheTime = expiryMillis, identity = identity)
        }
    }
}
