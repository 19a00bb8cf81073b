/*
 * Loads the driver's web link by reading the account info, building a WebLinkRequest from the
 * session token, city id and driver id, and asking WebLinkRepository for the link. Every path
 * returns ApiSuccess, and a missing account or a null result becomes Empty.
 */
package app.driver

import javax.inject.Inject

class WebLinkLoader @Inject constructor(
    private val webLinkRepository: WebLinkRepository,
    private val userIdProvider: ProfileInfo,
    private val accountInfoSource: DriverAccountService
) {

    suspend operator fun invoke(): ApiResult<WebLinkResult> {
        val accountInfo = accountInfoSource.getAccountInfo()
            ?: return ApiResult.ApiSuccess(WebLinkResult.Empty)

        val cityId = accountInfo.cityId
        val request = WebLinkRequest(
            userId = userIdProvider.sessionToken,
            cityId = cityId.toString(),
            driverFid = accountInfo.driverFid
        )

        // dataOrNull gives null for a failed fetch, so a failure also ends as Empty rather than as
        // an error result.
        val webLinks = webLinkRepository.fetchWebLinks(request).dataOrNull

        webLinks?.let {
            return ApiResult.ApiSuccess(WebLinkResult.WebLinkOutput(webLink = it))
        }

        return ApiResult.ApiSuccess(WebLinkResult.Empty)
    }

    /** The same load under the name the route screen's view model calls. */
    suspend fun loadWebLink(): ApiResult<WebLinkResult> = invoke()

    sealed class WebLinkResult {
        object Empty : WebLinkResult()
        data class WebLinkOutput(val webLink: WebLink) : WebLinkResult()
    }
}
