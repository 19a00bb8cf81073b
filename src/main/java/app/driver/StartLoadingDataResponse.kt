/*
 * Holds an address id and an arrival time for the start of loading; both may be null.
 */
package app.driver

data class StartLoadingDataResponse(
    val addressId: String?,
    val arrivedAt: Long?
)
