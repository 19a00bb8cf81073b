/*
 * Copies the request id, type and expiry from the raw get-code response into the data response
 * unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.odoko.OTPGetCodeRawResponse

object OtpGetCodeMapper {

    fun toOtpGetCode(response: OTPGetCodeRawResponse): OTPGetCodeDataResponse {
        return OTPGetCodeDataResponse(
            reqId = response.reqId,
            type = response.type,
            expiredAt = response.expiredAt
        )
    }
}
