/*
 * Copies the address id and the user-call timestamp from a raw call-user payload into a
 * CallUserDataResponse.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.order.pooled.response.CallUserRawResponse

fun toCallUser(data: CallUserRawResponse.RawData): CallUserDataResponse {
    return CallUserDataResponse(
        addressId = data.addressId,
        calledUserAt = data.calledUserAt
    )
}
