package app.driver

/**
 * An SMS code request: the body that goes as the call's args, and the captcha token that travels
 * as the request id.
 */
data class PhoneRequest(
    val body: PhoneBody,
    val requestId: String,
) {
    data class PhoneBody(val phone: String)
}
