package app.driver

data class OtpRequestParams(
    val type: String,
    val destination: String,
    val locale: String,
    val countryCode: Int,
    val captchaToken: String
) {
    /**
     * Field labels here differ from the property names, so logs show type, destination, locale,
     * countryCode and captchaToken under those labels, in that order.
     */
    override fun toString(): String =
        "ijz(OOOo=$type, OOO0=$destination, OOoO=$locale, OOOO=$countryCode, OOoo=$captchaToken)"
}
