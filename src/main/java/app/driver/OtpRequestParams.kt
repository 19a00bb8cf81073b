package app.driver

data class OtpRequestParams(
    val requestId: String,
    val type: String,
    val token: String,
    val ttl: Int,
    val clientId: String
) {
    /**
     * Field labels here differ from the property names, so logs show requestId, type, token, ttl
     * and clientId under those labels, in that order.
     */
    override fun toString(): String =
        "ijz(OOOo=$requestId, OOO0=$type, OOoO=$token, OOOO=$ttl, OOoo=$clientId)"
}
