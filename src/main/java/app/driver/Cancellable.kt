/*
 * Declares one cancel operation for work that can be stopped.
 */
package app.driver

interface Cancellable {
    fun cancel()
}
