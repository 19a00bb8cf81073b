/*
 * Completion flags: a driver kit check toggle, its trigger string and a far-location warning.
 */
package app.driver

data class OrderCompleteResult(
    val isDriverKitCheckEnabled: Boolean,
    val driverKitCheckTrigger: String,
    val hasFarLocationWarning: Boolean,
)
