/*
 * Builds the remote get-code arguments from app parameters, renaming destination, locale,
 * countryCode and captchaToken to the remote fields and fixing ua to app_driver.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.odoko.OTPGetCodeRemoteArgs

object OtpGetCodeArgsMapper {

    fun toOtpGetCodeArgs(params: OtpRequestParams): OTPGetCodeRemoteArgs {
        return OTPGetCodeRemoteArgs(
            type = params.type,
            phoneNumber = params.destination,
            hlang = params.locale,
            marketId = params.countryCode,
            hcaptchaResponse = params.captchaToken,
            ua = "app_driver",
        )
    }
}
