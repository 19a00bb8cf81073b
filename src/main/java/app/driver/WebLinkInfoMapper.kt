/*
 * Converts between the locally stored web link config and AdRecord. toDto copies every link, the
 * pricing table and the cache metadata, and returns null when the stored config is marked empty.
 * fromDto goes the other way: it replaces each missing field with an empty string and derives the
 * empty flag from whether metadata is present. Together the two directions keep an empty marker
 * through a round trip, so a record without metadata is saved as empty and is read back as null.
 */
package app.driver

import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebLinkInfoMapper @Inject constructor() {

    fun toDto(config: LocalWebLinkInfoConfig): AdRecord? {
        // The serializer's default config has cacheEmpty true, so a store that was never written
        // reads as null.
        if (config.cacheInfo.cacheEmpty) return null

        // The nested pricing table and metadata are rebuilt as AdRecord types, keeping cacheTime
        // and the three identity values.
        return AdRecord(
            linkTermsAndConditionsDriver = config.linkTermsAndConditionsDriver,
            linkPrivacyPolicyDriver = config.linkPrivacyPolicyDriver,
            linkFaqDriver = config.linkFaqDriver,
            linkNewFaqDriver = config.linkNewFaqDriver,
            linkAboutUsDriver = config.linkAboutUsDriver,
            linkOnboardingFaqDriver = config.linkOnboardingFaqDriver,
            linkFaqCancellationFee = config.linkFaqCancellationFee,
            linkServiceQualityFaq = config.linkServiceQualityFaq,
            linkRoadRestrictionGuide = config.linkRoadRestrictionGuide,
            linkDriverCancellationPenaltyFaq = config.linkDriverCancellationPenaltyFaq,
            linkDriverMembershipTnc = config.linkDriverMembershipTnc,
            pricingTable = AdRecord.PricingTable(
                ride = config.pricingTable.ride,
                delivery = config.pricingTable.delivery
            ),
            metadata = AdRecord.Metadata(
                cacheTime = config.cacheInfo.cacheTime,
                identity = AdRecord.Metadata.Identity(
                    cityId = config.cacheInfo.cacheInput.cityId,
                    driverFid = config.cacheInfo.cacheInput.driverFid,
                    apiUrlPrefix2 = config.cacheInfo.cacheInput.apiUrlPrefix2
                )
            )
        )
    }

    /**
     * Every null link or price becomes an empty string, so a record missing a link is saved as if
     * the link were blank.
     */
    fun fromDto(adRecord: AdRecord): LocalWebLinkInfoConfig {
        return LocalWebLinkInfoConfig(
            linkTermsAndConditionsDriver = adRecord.linkTermsAndConditionsDriver ?: "",
            linkRoadRestrictionGuide = adRecord.linkRoadRestrictionGuide ?: "",
            linkOnboardingFaqDriver = adRecord.linkOnboardingFaqDriver ?: "",
            linkFaqCancellationFee = adRecord.linkFaqCancellationFee ?: "",
            linkFaqDriver = adRecord.linkFaqDriver ?: "",
            linkNewFaqDriver = adRecord.linkNewFaqDriver ?: "",
            linkServiceQualityFaq = adRecord.linkServiceQualityFaq ?: "",
            linkDriverMembershipTnc = adRecord.linkDriverMembershipTnc ?: "",
            linkAboutUsDriver = adRecord.linkAboutUsDriver ?: "",
            linkDriverCancellationPenaltyFaq = adRecord.linkDriverCancellationPenaltyFaq ?: "",
            linkPrivacyPolicyDriver = adRecord.linkPrivacyPolicyDriver ?: "",
            pricingTable = LocalWebLinkInfoConfig.PricingTable(
                ride = adRecord.pricingTable?.ride ?: "",
                delivery = adRecord.pricingTable?.delivery ?: ""
            ),
            cacheInfo = buildCacheInfo(adRecord.metadata)
        )
    }

    /**
     * Null metadata gives cacheTime 0, empty identity strings and cacheEmpty true; any metadata,
     * even with all fields null, gives cacheEmpty false.
     */
    private fun buildCacheInfo(metadata: AdRecord.Metadata?): LocalWebLinkInfoConfig.CacheInfo {
        return LocalWebLinkInfoConfig.CacheInfo(
            cacheTime = metadata?.cacheTime ?: 0L,
            cacheInput = LocalWebLinkInfoConfig.CacheInfo.CacheInput(
                cityId = metadata?.identity?.cityId ?: "",
                driverFid = metadata?.identity?.driverFid ?: "",
                apiUrlPrefix2 = metadata?.identity?.apiUrlPrefix2 ?: ""
            ),
            cacheEmpty = metadata == null
        )
    }
}
