/*
 * Ties a snackbar to its activity's lifecycle: on ON_DESTROY it slides the snackbar out and then
 * unregisters itself.
 */
package com.garterio.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class GCSnackbarLifecycleObserver(private val snackbar: GCSnackbar): LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        snackbar.slideOut(snackbar)
        // Throws if activity is null or is not a LifecycleOwner.
        val owner = snackbar.activity as LifecycleOwner
        owner.lifecycle.removeObserver(this)
    }
}
