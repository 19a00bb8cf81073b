/*
 * Builds a Timber tree that copies each log line into a CrashReporter as a message prefixed by a
 * one-letter level, and reports any attached throwable as an exception unless it is a
 * cancellation.
 */
package app.driver

import timber.log.Timber

import java.util.concurrent.CancellationException
import javax.inject.Inject

class DelegatingLoggerProvider @Inject constructor(
    private val sink: CrashReporter
) {

    fun createTree(): Timber.Tree = DelegatingTree(sink)

    class DelegatingTree(
        private val sink: CrashReporter
    ) : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Example: an info call tagged AF_LOG with text "x" is recorded as "I/AF_LOG: x"; an
            // untagged call puts "null" where the tag goes, and unknown priorities use '?'.
            val level = when (priority) {
                android.util.Log.VERBOSE -> 'V'
                android.util.Log.DEBUG -> 'D'
                android.util.Log.INFO -> 'I'
                android.util.Log.WARN -> 'W'
                android.util.Log.ERROR -> 'E'
                else -> '?'
            }

            sink.recordMessage("$level/$tag: $message")

            if (t != null && shouldReport(t)) {
                sink.recordException(t)
            }
        }

        // Kotlin coroutines' CancellationException is an alias of this JVM class, so cancelled
        // coroutines are recorded only as messages.
        private fun shouldReport(e: Throwable): Boolean {
            return e !is CancellationException
        }
    }
}
