/*
 * Maps raw start-loading data to StartLoadingDataResponse, then to StartLoadingResult, passing the
 * address id and arrival time through unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.pooled.response.StartLoadingRawResponse

fun StartLoadingDataResponse.toDomain(): StartLoadingResult {
    return StartLoadingResult(
        addressId,
        arrivedAt
    )
}

/**
 * Keeps no state; each call builds a new response from the raw fields.
 */
object StartLoadingMapper {
    fun toLoadingInfo(data: StartLoadingRawResponse.RawData): StartLoadingDataResponse =
        StartLoadingDataResponse(
            addressId = data.addressId,
            arrivedAt = data.arrivedAt,
        )
}
