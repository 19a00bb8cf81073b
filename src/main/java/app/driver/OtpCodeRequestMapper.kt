/*
 * Copies verification args into an OtpCodeRequest: the code field fills clientId and marketId
 * fills countryCode.
 */
package app.driver

internal object OtpCodeRequestMapper {
    fun toCodeRequest(args: OtpVerifyCodeRequestArgs): OtpCodeRequest =
        OtpCodeRequest(
            clientId = args.code,
            phone = args.phoneNumber,
            countryCode = args.marketId,
        )
}
