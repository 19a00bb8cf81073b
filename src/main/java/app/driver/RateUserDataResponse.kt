/*
 * Holds a mutable integer code and an optional message.
 */
package app.driver

data class RateUserDataResponse(
    var ret: Int,
    var msg: String?
)
