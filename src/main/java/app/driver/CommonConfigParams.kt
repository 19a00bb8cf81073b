package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigRequestArgs

/**
 * The input of one common config request and its cache key: the device and city the config was
 * asked for, with the API prefix of the server it came from.
 */
data class CommonConfigParams(
    val apiUrlPrefix2: String,
    val appVersionCode: String,
    val osVersion: String,
    val brand: String,
    val deviceType: String,
    val deviceId: String,
    val cityId: Int,
)

fun CommonConfigRequestArgs.toParams(): CommonConfigParams = CommonConfigParams(
    apiUrlPrefix2 = apiUrlPrefix2,
    appVersionCode = appVersionCode,
    osVersion = osVersion,
    brand = brand,
    deviceType = deviceType,
    deviceId = deviceId,
    cityId = cityId,
)
