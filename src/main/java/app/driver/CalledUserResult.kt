/*
 * Pairs an address id with an optional called-user timestamp.
 */
package app.driver

data class CalledUserResult(
    val addressId: String?,
    val calledUserAt: Long?,
)
