/*
 * Builds the remote verify-code arguments: the request's clientId goes into code, phone into
 * phoneNumber and countryCode into marketId, and ua is fixed to app_driver.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.odoko.OTPVerifyCodeRemoteArgs

object OtpVerifyCodeArgsMapper {

    fun toOtpVerifyCodeArgs(request: OtpCodeRequest): OTPVerifyCodeRemoteArgs {
        return OTPVerifyCodeRemoteArgs(
            code = request.clientId,
            phoneNumber = request.phone,
            marketId = request.countryCode,
            ua = "app_driver",
        )
    }
}
