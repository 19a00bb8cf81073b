/*
 * Copies five ChangePhoneNoArgs fields into RequestSpec slots; for example, password becomes
 * scheme.
 */
package app.driver

fun ChangePhoneNoArgs.toSettings(): RequestSpec {
    return RequestSpec(
        scheme = password,
        host = phoneNo,
        path = captcha,
        port = step,
        body = token
    )
}
