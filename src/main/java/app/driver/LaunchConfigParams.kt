package app.driver

/**
 * Every field is a plain string, with no validation here.
 */
data class LaunchConfigParams(
    val appId: String,
    val deviceType: String,
    val osVersion: String,
    val appVersion: String,
    val countryCode: String,
    val platform: String,
    val env: String,
)
