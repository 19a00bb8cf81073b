/*
 * Unloading-start request with arrival time; RequestProcessor answers ProcessResult.ProcessIdle.
 */
package app.driver

data class InternalStartUnLoadingSuccess(
    val stopId: String,
    val arrivedAt: Long
) : DropOffRequest()
