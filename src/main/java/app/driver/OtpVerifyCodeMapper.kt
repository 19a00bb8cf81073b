/*
 * Copies the JWT, type and expiry from the raw verify-code response into the data response
 * unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.odoko.OTPVerifyCodeRawResponse

object OtpVerifyCodeMapper {
    fun toOtpVerifyCode(response: OTPVerifyCodeRawResponse): OTPVerifyCodeDataResponse {
        return OTPVerifyCodeDataResponse(
            jwt = response.jwt,
            type = response.type,
            expiredAt = response.expiredAt
        )
    }
}
