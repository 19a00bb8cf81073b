/*
 * Copies the four fields of a CsSettingsDataResponse into CsSettings unchanged. JvmName sets the
 * class name that Java callers use.
 */
@file:JvmName("CsSettingsMapper")

package app.driver

fun toCsSettings(dataResponse: CsSettingsDataResponse): CsSettings {
    return CsSettings(
        cityId = dataResponse.cityId,
        csStatus = dataResponse.csStatus,
        businessHours = dataResponse.businessHours,
        phone = dataResponse.phone
    )
}
