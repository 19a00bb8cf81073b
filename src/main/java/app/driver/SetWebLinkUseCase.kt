/*
 * Writes seven of a WebLink's link fields into CommonConfigStore, one setter each, in a fixed
 * order. Any Throwable raised along the way is logged and swallowed, so setWebLinks never throws
 * and the caller cannot tell whether every link was stored.
 */
package app.driver

import javax.inject.Inject

class SetWebLinkUseCase @Inject constructor(
    private val webLinkStore: CommonConfigStore,
    private val logger: DriverLogger
) {
    suspend fun setWebLinks(webLink: WebLink) {
        // If one setter fails, the links set before it stay stored and the ones after it are
        // skipped.
        try {
            webLinkStore.setLinkFaqDriver(webLink.linkFaqDriver)
            webLinkStore.setLinkNewFaqDriver(webLink.linkNewFaqDriver)
            webLinkStore.setLinkOnboardingFaqDriver(webLink.linkOnboardingFaqDriver)
            webLinkStore.setLinkFaqCancellationFee(webLink.linkFaqCancellationFee)
            webLinkStore.setLinkServiceQualityFaq(webLink.linkServiceQualityFaq)
            webLinkStore.setLinkDriverCancellationPenaltyFaq(webLink.linkDriverCancellationPenaltyFaq)
            webLinkStore.setLinkDriverMembershipTnc(webLink.linkDriverMembershipTnc)
        } catch (t: Throwable) {
            logger.error("SetWebLinkUseCase", "fail to set Weblinks ${t.message}")
        }
    }

    companion object
}
