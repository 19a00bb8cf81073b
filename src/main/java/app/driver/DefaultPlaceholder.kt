/*
 * Adapts a Kotlin function into an androidx Observer that forwards each change to the function.
 * Equality and hashing follow the wrapped function, not the wrapper, so two wrappers of the same
 * function behave as one observer.
 */
package app.driver

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DefaultPlaceholder {

    class ObserverWrapper(
        private val function: ((Any?) -> Unit)
    ) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> = function

        // Equal to any observer adapter that wraps an equal function
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Observer<*> || other !is FunctionAdapter) return false
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        /**
         * Hashes the wrapped function so that wrappers equal under equals also hash alike.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

}
