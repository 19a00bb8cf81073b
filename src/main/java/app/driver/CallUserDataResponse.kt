/*
 * Holds an address id and the time the user was called; both may be null.
 */
package app.driver

data class CallUserDataResponse(
    val addressId: String?,
    val calledUserAt: Long?
)
