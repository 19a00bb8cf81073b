/*
 * Pair of callbacks for being told when something starts and when it stops.
 */
package app.driver

interface ConnectionStateListener {
    fun onStarted()
    fun onStopped()
}
