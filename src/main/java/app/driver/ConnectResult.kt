/*
 * A closed set of outcomes: three singleton states and one failure carrying a code and a
 * description.
 */
package app.driver

sealed class ConnectResult {

    object ConnectInProgress : ConnectResult()

    object ConnectKicked : ConnectResult()

    object ConnectClosed : ConnectResult()

    data class UnknownFailure(val code: Int, val desc: String) : ConnectResult()
}
