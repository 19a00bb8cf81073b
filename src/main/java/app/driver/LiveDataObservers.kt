/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function.
 */
package app.driver

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObservers {

    /**
     * Observer that forwards every change to the wrapped function.
     */
    class ChangeObserverAdapter<T>(
        private val function: (T) -> Unit
    ) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so a new
         * wrapper around the same function matches an existing one wherever observers are compared
         * with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other is FunctionAdapter && other is Observer<*>)
                return getFunctionDelegate() == other.getFunctionDelegate()

            return false
        }

        override fun hashCode(): Int = function.hashCode()
    }
}
