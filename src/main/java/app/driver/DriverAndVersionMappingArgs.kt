/*
 * Pairs the store key (the driver phone number) with the version code saved after a successful
 * mapping.
 */
package app.driver

internal data class DriverAndVersionMappingArgs(
    val driverPhoneNo: String,
    val appVersionCode: Int,
)
