/*
 * Adapts a Java BiConsumer callback into a Kotlin Continuation, so Java code can call suspend
 * functions. The outcome arrives as a value/error pair, and the chosen CoroutineContext becomes
 * the continuation's context.
 */
package app.driver

import java.util.function.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

internal class ContinuationBridge {
    companion object {
        fun <R : Any?> createContinuation(
            consumer: BiConsumer<R?, Throwable?>,
            coroutineContext: CoroutineContext = Dispatchers.Default,
        ): Continuation<R> = object : Continuation<R> {

            override val context: CoroutineContext
                = coroutineContext

            override
            fun resumeWith(result: Result<R>) {
                // A success gives (value, null) and a failure gives (null, exception); a
                // successful null result also arrives as (null, null).
                consumer.accept(result.getOrNull(), result.exceptionOrNull())
            }
        }

        /**
         * Same as createContinuation, but always on Dispatchers.Default.
         */
        fun <R> createDefaultContinuation(consumer: BiConsumer<R?, Throwable?>) = createContinuation(consumer, Dispatchers.Default)
    }
}
