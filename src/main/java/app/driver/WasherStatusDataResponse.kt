/*
 * Status reply whose status and msg OrderApiClient copies into AdStatusData.
 */
package app.driver

data class WasherStatusDataResponse(
    val status: Int,
    val msg: String,
)
