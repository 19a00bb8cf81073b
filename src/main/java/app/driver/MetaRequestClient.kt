/*
 * Fetches the meta configuration from the driver backend using revision, time and device id as
 * query parameters, then maps the reply.
 */
package app.driver

import javax.inject.Inject

class MetaRequestClient @Inject constructor(
    private val driverApi: DriverBackendApi,
) : TripPlanner {

    override suspend fun plan(args: Meta2RequestArgs): Meta2DataResponse {
        val queryParams = mutableMapOf<String, Any>(
            "revision" to args.revision,
            "_t" to args.currentTime,
            "device_id" to args.deviceId,
        )
        // The env parameter is sent only when it is non-blank.
        if (args.env.isNotBlank()) {
            queryParams["env"] = args.env
        }
        val rawResponse = driverApi.getMeta2(queryParams)
        return rawResponse.toMetaConfig()
    }
}
