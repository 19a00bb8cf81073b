package app.driver

import com.garterio.global.driver.remote.dapi.odoko.OTPVerifyCodeRemoteArgs

object OtpVerifyCodeArgsMapper {

    /**
     * Always sets the source to the same driver app tag that the get-code args use.
     */
    fun toOtpVerifyCodeArgs(request: OtpCodeRequest): OTPVerifyCodeRemoteArgs {
        return OTPVerifyCodeRemoteArgs(
            clientId = request.clientId,
            phone = request.phone,
            code = request.countryCode,
            source = "app_driver",
        )
    }
}
