package com.garterio.driver.module_personal_center.mvvm.view

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as a LiveData Observer so each call can name the expected value type.
 */
internal class FunctionObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(event: T) {
        function(event)
    }
}
