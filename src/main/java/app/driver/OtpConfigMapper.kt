/*
 * Converts the raw OTP configuration response into its data-layer form field by field, including a
 * nested list of per-type OTP settings. Each of those settings carries its own list of rate
 * limits. The object holds no state, and the mapping adds no validation or defaults, so whatever
 * the backend sends reaches callers as is.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.odoko.OTPConfigRawResponse

object OtpConfigMapper {

    fun toOtpConfig(response: OTPConfigRawResponse): OtpConfigDataResponse {
        // Top-level fields pass through unchanged. A null otpConfig or rateLimit list stays null
        // rather than becoming empty, and an empty list maps to an empty list, so callers still
        // have to tell absent from empty. The map calls keep element order.
        return OtpConfigDataResponse(
            id = response.id,
            clientId = response.clientId,
            name = response.name,
            webOrigins = response.webOrigins,
            status = response.status,
            jwtLifetimeInSecond = response.jwtLifetimeInSecond,
            hcaptchaEnabled = response.hcaptchaEnabled,
            reverseJWTEnabled = response.reverseJWTEnabled,
            updatedAt = response.updatedAt,
            createdAt = response.createdAt,
            otpConfig = response.otpConfig?.map { rawConfig ->
                OtpConfigDataResponse.OtpConfigData(
                    type = rawConfig.type,
                    enabled = rawConfig.enabled,
                    codeExpirationSec = rawConfig.codeExpirationSec,
                    invalidOldCodeOnRequest = rawConfig.invalidOldCodeOnRequest,
                    rateLimit = rawConfig.rateLimit?.map { rawRateLimit ->
                        OtpConfigDataResponse.OtpRateLimit(
                            id = rawRateLimit.id,
                            otpConfigId = rawRateLimit.otpConfigId,
                            name = rawRateLimit.name,
                            type = rawRateLimit.type,
                            unit = rawRateLimit.unit,
                            requestPerUnit = rawRateLimit.requestPerUnit,
                            updateAt = rawRateLimit.updateAt,
                            createAt = rawRateLimit.createAt
                        )
                    }
                )
            }
        )
    }
}
