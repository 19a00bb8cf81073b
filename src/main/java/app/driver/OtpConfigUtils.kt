package app.driver

/**
 * Checks if the given OTP type identifier is enabled in the bundle.
 *
 * @param type The OTP type identifier.
 * @return True if the specified OTP type is enabled.
 */
fun OtpConfigBundle.isOtpTypeEnabled(
    type: String
): Boolean = configs.any { it.type == type && it.isEnabled }
