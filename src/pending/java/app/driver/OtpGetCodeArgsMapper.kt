package app.driver

import com.garterio.global.driver.remote.dapi.odoko.OTPGetCodeRemoteArgs

object OtpGetCodeArgsMapper {

    /**
     * Builds the remote args from the request params, and always sets the source to the fixed
     * driver app tag.
     */
    fun toOtpGetCodeArgs(params: OtpRequestParams): OTPGetCodeRemoteArgs {
        return OTPGetCodeRemoteArgs(
            apiPath = params.requestId,
            reqId = params.type,
            clientId = params.token,
            phone = params.ttl,
            otpType = params.clientId,
            source = "app_driver",
        )
    }
}
