/*
 * Maps raw start-unloading data to StartUnloadingDataResponse, then to StartUnloadingResult,
 * passing the address id and arrival time through unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.pooled.response.StartUnloadingRawResponse

fun StartUnloadingDataResponse.toDomain(): StartUnloadingResult {
    return StartUnloadingResult(
        addressId,
        arrivedAt
    )
}

/**
 * Keeps no state; each call builds a new response from the raw fields.
 */
object StartUnloadingMapper {
    fun toUnloadingInfo(data: StartUnloadingRawResponse.RawData): StartUnloadingDataResponse =
        StartUnloadingDataResponse(
            addressId = data.addressId,
            arrivedAt = data.arrivedAt,
        )
}
