/*
 * Raw completion response, where the far-location warning is an int flag.
 */
package app.driver

data class OrderCompleteDataResponse(
    val isDriverKitCheckEnabled   : Boolean,
    val driverKitCheckTrigger     : String,
    val farLocationWarning        : Int
)
