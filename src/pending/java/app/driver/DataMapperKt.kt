package app.driver

/**
 * Copies the change-phone arguments one to one into a RequestSpec.
 */
fun ChangePhoneNoArgs.toSettings(): RequestSpec {
    return RequestSpec(
        password = password,
        phoneNo = phoneNo,
        captcha = captcha,
        step = step,
        token = token
    )
}
