package com.garterio.driver.module_personal_center.mvvm.view

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Observer that forwards each change to a function and compares equal by that function
internal class FunctionObserverAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    /**
     * Hash follows the wrapped function so it agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality needs both interfaces and the same wrapped function, so two adapters around one
     * function count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
}
