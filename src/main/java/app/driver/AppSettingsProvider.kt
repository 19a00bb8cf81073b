/*
 * Every ProfileInfo property is served by reading a field of the AppUrlConfig singleton inside a
 * custom getter, so each access looks the value up again instead of keeping a copy taken at
 * injection time.
 */
package app.driver

import javax.inject.Inject

class AppSettingsProvider @Inject constructor() : ProfileInfo {
    /**
     * deviceId is the only property returned as-is; every other getter turns a null field into an
     * empty string, so callers never see null.
     */
    override val deviceId: String get() {
        return AppUrlConfig.getInstance().defaultRegionUrl
    }

    override val language: String get() {
        return AppUrlConfig.getInstance().regionUrl ?: ""
    }

    override val sessionToken: String get() {
        return AppUrlConfig.getInstance().metaUrl2 ?: ""
    }

    override val email: String get() {
        return AppUrlConfig.getInstance().metaRequestUrl ?: ""
    }

    override val countryCode: String get() {
        return AppUrlConfig.getInstance().distanceUrl ?: ""
    }

    override val nickname: String get() {
        return AppUrlConfig.getInstance().plusCourierUrl ?: ""
    }

    override val phone: String get() {
        return AppUrlConfig.getInstance().publicPhotoUploadUrl ?: ""
    }

    override val region: String get() {
        return AppUrlConfig.getInstance().deliveryPlusTelegramUrl ?: ""
    }

    override val timezone: String get() {
        return AppUrlConfig.getInstance().extraValue ?: ""
    }

    override val avatarUrl: String get() {
        return AppUrlConfig.getInstance().lunaUrlPrefix ?: ""
    }

}
