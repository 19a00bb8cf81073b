package app.driver

import com.garterio.global.driver.data.ad.AdDataResponse
import app.driver.AdApi as AdApi2
import app.driver.AdDataPayload as AdRequestParams
import org.json.JSONArray
import org.json.JSONObject

import javax.inject.Inject

import kotlinx.coroutines.withContext

/**
 * Builds the ad request args and maps the raw ad list into AdDataResponse.
 */
class RemoteAdDataSourceImpl @Inject constructor(
    private val api: AdApi2,
    private val coroutineProvider: CoroutineContextProvider,
) : AdDataRemoteSource {

    companion object {}

    /**
     * Runs on the provider's context, so callers can call this from any dispatcher.
     */
    override suspend fun fetchAd(params: AdRequestParams): AdDataResponse =
        withContext(coroutineProvider.coroutineContext) {
            val args = JSONObject().apply {
                put("position", JSONArray(params.positions))
                // The "skip_ad_ids" key is left out when skipAdIds is null, and is not sent as
                // null.
                params.skipAdIds?.let { put("skip_ad_ids", it) }
            }.toString()
            val rawResponse = api.getAdList(args)
            // An empty raw list maps to an empty data list.
            AdDataResponse(data = AdDataMapper.mapAdDataList(rawResponse.data))
        }
}
