package app.driver

import javax.inject.Inject

class RetrieveMetaUseCase @Inject constructor(
    private val sessionStore: DriverTripInfo,
    private val appInfo: DeliveryRequest,
    private val launchApi: LaunchRepository,
    private val urlRouter: SetMetaDataUseCase,
    private val clock: TimeProvider
) {

    suspend fun fetchLaunchResult(url: String): ApiResult<LaunchResult> {

        // Missing order uuid and app title become empty strings rather than null; dateTime is
        // device uptime, not wall-clock time. toRequestArgs reads the fields by position (revision,
        // _t, device_id, url, env, language, cityId), as LaunchCoordinator fills them.
        val config = LaunchConfigParams(
            sessionStore.duration.toString(),
            clock.uptimeMillis.toString(),
            sessionStore.currency,
            url,
            sessionStore.orderUuid.orEmpty(),
            sessionStore.note,
            appInfo.title.orEmpty()
        )
        val response = launchApi.fetchLaunchDataFor(config)
        val payload = response.getDataOrNull()

        // A failed or empty response still counts as success, with a Fallback that has no URL, so
        // callers never see an error from this method.
        if (payload == null) {
            // No payload: return the fallback result without a URL.
            return ApiResult.ApiSuccess(LaunchResult.Fallback())
        }

        // An http or https redirect wins over the launch data: it returns before setMetaData, so
        // metadata is never stored on that path. A blank value falls through to normal launch
        // handling.
        payload.redirectUrl?.let { redirectUrl ->
            if (redirectUrl.isBlank()) {
                // Ignore blank redirect values.
            } else if (!redirectUrl.startsWith("http://", ignoreCase = true) &&
                !redirectUrl.startsWith("https://", ignoreCase = true)
            ) {
                // Non-http values are returned as the fallback result carrying the value.
                return ApiResult.ApiSuccess(
                    data = LaunchResult.Fallback(url = redirectUrl)
                )
            } else {
                return ApiResult.ApiSuccess(
                    data = LaunchResult.ShowWebView(redirectUrl)
                )
            }
        }

        // Hand the launch data to the metadata use case before returning.
        urlRouter(payload)

        // The cached flag comes from the raw response, not the payload.
        return ApiResult.ApiSuccess(
            data = LaunchResult.LaunchReady(
                payload,
                hasSuccessFlag(response)
            )
        )
    }

    /**
     * Three outcomes: open a web page, proceed with launch data, or fall back with an optional
     * non-http value.
     */
    sealed interface LaunchResult {
        data class ShowWebView(val url: String) : LaunchResult
        data class LaunchReady(val launch: LaunchConfig, val cached: Boolean) : LaunchResult
        data class Fallback(val url: String? = null) : LaunchResult
    }
}
