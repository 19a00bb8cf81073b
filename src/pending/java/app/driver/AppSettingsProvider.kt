package app.driver

import javax.inject.Inject

/**
 * Each getter reads one field of AppUrlConfig.instance and maps a null field to an empty string,
 * so callers never receive null.
 */
class AppSettingsProvider @Inject constructor() : ProfileInfo {
    override fun getDeviceId(): String {
        // Unlike the other getters this has no null fallback, so defaultRegionUrl is returned as
        // is.
        return AppUrlConfig.instance.defaultRegionUrl
    }

    override fun getLanguage(): String {
        return AppUrlConfig.instance.regionUrl ?: ""
    }

    override fun getSessionToken(): String {
        return AppUrlConfig.instance.metaUrl2 ?: ""
    }

    override fun getEmail(): String {
        return AppUrlConfig.instance.metaRequestUrl ?: ""
    }

    override fun getCountryCode(): String {
        return AppUrlConfig.instance.distanceUrl ?: ""
    }

    override fun getNickname(): String {
        return AppUrlConfig.instance.plusCourierUrl ?: ""
    }

    override fun getPhone(): String {
        return AppUrlConfig.instance.publicPhotoUploadUrl ?: ""
    }

    override fun getRegion(): String {
        return AppUrlConfig.instance.deliveryPlusTelegramUrl ?: ""
    }

    override fun getTimezone(): String {
        return AppUrlConfig.instance.extraValue ?: ""
    }

    override fun getAvatarUrl(): String {
        return AppUrlConfig.instance.lunaUrlPrefix ?: ""
    }

}
