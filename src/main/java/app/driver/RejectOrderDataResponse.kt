/*
 * Transport reply with a result code and a message that may be null.
 */
package app.driver

data class RejectOrderDataResponse(
    val ret: Int,
    val msg: String?,
)
