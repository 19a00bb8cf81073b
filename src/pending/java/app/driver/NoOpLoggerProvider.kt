package app.driver

import javax.inject.Inject

/**
 * Provides a tree that drops all output.
 */
class NoOpLoggerProvider @Inject constructor() {

    fun createTree(): Logging.Tree = NoOpTree()

    class NoOpTree : Logging.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Discards every message.
        }
    }
}
