/*
 * Internal state recording when the user was called; stopId stays private.
 */
package app.driver

internal data class InternalCallUserSuccess(
    private val stopId: String,
    val calledUserAt: Long
) : InternalState()
