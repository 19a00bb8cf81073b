/*
 * Converts raw cs settings data into CsSettingsDataResponse by copying its four fields unchanged.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.cssettings.CsSettingsRawResponse

fun CsSettingsRawResponse.CsSettingsDataRawResponse.toCsSettings() = CsSettingsDataResponse(
    cityId = cityId,
    csStatus = csStatus,
    businessHours = businessHours,
    phone = phone
)
