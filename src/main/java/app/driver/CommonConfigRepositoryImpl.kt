/*
 * Fetches common config by packing the device and city details from CommonConfigParams into a JSON
 * string. It sends that string through DriverBackendApi and maps the raw reply with
 * CommonConfigMapper.
 */
package app.driver

import org.json.JSONObject
import javax.inject.Inject

class CommonConfigRepositoryImpl @Inject constructor(
    private val apiService: DriverBackendApi
) : ActionHandler {
    override suspend fun handle(params: CommonConfigParams): CommonConfigDataResponse {
        // If any of these values is null, org.json's put removes that key, so the field is left
        // out of the request instead of being sent as null.
        val param = JSONObject().apply {
            put("os_version", params.osVersion)
            put("brand", params.brand)
            put("device_type", params.deviceType)
            put("device_id", params.deviceId)
            put("city_id", params.cityId)
        }.toString()
        // Any failure from this call propagates out of handle, because there is no catch or retry
        // here.
        val data = apiService.getCommonConfig(param)
        return CommonConfigMapper.toCommonConfig(data)
    }
}
