/*
 * Copies get-code args into OtpRequestParams, sending phoneNumber as destination, hlang as locale
 * and hcaptchaResponse as captchaToken.
 */
package app.driver

internal object OtpSendRequestMapper {
    fun toSendRequest(args: OTPGetCodeRequestArgs): OtpRequestParams =
        OtpRequestParams(
            type = args.type,
            destination = args.phoneNumber,
            locale = args.hlang,
            countryCode = args.marketId,
            captchaToken = args.hcaptchaResponse,
        )
}
