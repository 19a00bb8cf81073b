/*
 * Start-loading response; the address id and arrival time may each be null.
 */
package app.driver

data class StartLoadingResult(
    val addressId: String?,
    val arrivedAt: Long?
)
