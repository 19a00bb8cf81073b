/*
 * Provides a Timber tree whose log method does nothing, so any message routed to it is dropped.
 */
package app.driver

import timber.log.Timber

import javax.inject.Inject

class NoOpLoggerProvider @Inject constructor() {

    fun createTree(): Timber.Tree = NoOpTree()

    class NoOpTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Discards every message.
        }
    }
}
