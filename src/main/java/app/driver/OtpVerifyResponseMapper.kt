/*
 * Converts the verify reply into OtpVerifyCodeResult, replacing each null field with an empty
 * string.
 */
package app.driver

internal object OtpVerifyResponseMapper {
    fun toVerifyResponse(response: OTPVerifyCodeDataResponse): OtpVerifyCodeResult =
        OtpVerifyCodeResult(
            jwt = response.jwt.orEmpty(),
            type = response.type.orEmpty(),
            expiredAt = response.expiredAt.orEmpty(),
        )
}
