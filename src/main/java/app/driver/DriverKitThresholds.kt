/*
 * Holds the single score threshold for the driver kit.
 */
package app.driver

data class DriverKitThresholds(
    val scoreThreshold: Float,
)
