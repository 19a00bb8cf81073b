/*
 * Single-method callback for an event that carries no data, usable as a lambda.
 */
package app.driver

fun interface Listener {
    fun onEvent()
}
