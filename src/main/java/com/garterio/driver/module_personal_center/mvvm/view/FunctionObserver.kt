package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Bridges a Kotlin function to [Observer]; two observers are equal when they wrap the same function.
 */
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals, so removing an observer
     * finds its wrapper.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Only another function-backed observer can match; any other Observer compares unequal even if
     * it forwards to the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }
        return false
    }
}
