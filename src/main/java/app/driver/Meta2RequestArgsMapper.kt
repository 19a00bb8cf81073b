package app.driver

/**
 * Maps LaunchConfigParams into Meta2RequestArgs field by field in positional order, so appId
 * becomes revision, deviceType becomes currentTime and env becomes cityId.
 */
fun toRequestArgs(commonConfigParams: LaunchConfigParams): Meta2RequestArgs {
    return Meta2RequestArgs(
        revision = commonConfigParams.appId,
        currentTime = commonConfigParams.deviceType,
        deviceId = commonConfigParams.osVersion,
        url = commonConfigParams.appVersion,
        env = commonConfigParams.countryCode,
        language = commonConfigParams.platform,
        cityId = commonConfigParams.env
    )
}
