/*
 * Order config response in which the trip safety settings, and each value inside them, may be
 * absent.
 */
package app.driver

data class OrderConfigDataResponse(

    val tripSafetySetting: TripSafetySettingResponse?,
) {
    public data class TripSafetySettingResponse(
        val highTimeInterval: Int?,
        val regularTimeInterval: Int?,
        val drivingSpeed: Float?,
        val maxOrderCompleteTime: Long?
    )
}
