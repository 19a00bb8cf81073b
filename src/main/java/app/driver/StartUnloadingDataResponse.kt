/*
 * Holds an address id and an arrival time for the start of unloading; both may be null.
 */
package app.driver

data class StartUnloadingDataResponse(
    val addressId: String?,
    val arrivedAt: Long?
)
