package app.driver

import com.garterio.global.driver.remote.dapi.weblink.WebLinkRawResponse
import javax.inject.Inject

/**
 * Adapts the driver settings web-link response to the ProfileRemoteApi contract.
 */
class RemoteWebLinkDataSourceImpl @Inject constructor(
    private val driverSettingsApi: MainApiService,
) : ProfileRemoteApi {

    override suspend fun fetchProfile(): AdRecord {
        val response = driverSettingsApi.getWebViewLinks()
        // Only the data payload is mapped; any other part of the response is dropped here.
        return response.data.mapWebLink()
    }

    /**
     * Copies each link field by name; the final positional argument is always passed as null.
     */
    private fun WebLinkRawResponse.WebRawLink.mapWebLink(): AdRecord {
        return AdRecord(
            linkTermsAndConditionsDriver = linkTermsAndConditionsDriver,
            linkPrivacyPolicyDriver = linkPrivacyPolicyDriver,
            linkFaqDriver = linkFaqDriver,
            linkNewFaqDriver = linkNewFaqDriver,
            linkAboutUsDriver = linkAboutUsDriver,
            linkOnboardingFaqDriver = linkOnboardingFaqDriver,
            linkFaqCancellationFee = linkFaqCancellationFee,
            linkServiceQualityFaq = linkServiceQualityFaq,
            linkRoadRestrictionGuide = linkRoadRestrictionGuide,
            linkDriverCancellationPenaltyFaq = linkDriverCancellationPenaltyFaq,
            linkDriverMembershipTnc = linkDriverMembershipTnc,
            pricingTable = pricingTable?.let { AdRecord.PricingTable(it.ride.orEmpty(), it.delivery.orEmpty()) },
            null,
        )
    }

}
