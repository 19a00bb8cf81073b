package com.garterio.driver.module_personal_center.mvvm.view

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

/**
 * Wraps a lambda as a LiveData Observer so each call can name the expected value type.
 */
// Observer that forwards each change to a function and compares equal by that function
internal class FunctionObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(event: T) {
        function(event)
    }

    /**
     * Hash follows the wrapped function so it agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality needs both interfaces and the same wrapped function, so two adapters around one
     * function count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
}
