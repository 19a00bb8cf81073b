/*
 * Carries the cityId, csStatus, businessHours and phone settings fields, all declared non-null.
 */
package app.driver

data class CsSettingsDataResponse(
    val cityId : String,
    val csStatus : Int,
    val businessHours : List<String>,
    val phone : String
)
