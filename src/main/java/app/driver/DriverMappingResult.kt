/*
 * Outcome of a mapping submission; success is false when no value is given.
 */
package app.driver

internal data class DriverMappingResult(
    val success: Boolean = false,
)
