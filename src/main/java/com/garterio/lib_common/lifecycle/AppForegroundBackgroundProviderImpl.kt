/*
 * Tracks whether the app process is in the foreground by observing the process-wide lifecycle.
 * Once init registers this object as an observer, resume and pause events flip a state flow. That
 * flow serves both flow consumers and isBackground, while isForeground queries the lifecycle state
 * directly.
 */
package com.garterio.lib_common.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AppForegroundBackgroundProviderImpl @Inject constructor() :
    IAppForegroundBackgroundProvider, LifecycleEventObserver {

    /**
     * Starts false, so until init runs and a resume arrives, foreground reads false and
     * isBackground reads true.
     */
    private val _foreground: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val foreground: StateFlow<Boolean> = _foreground

    override fun init() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * True from STARTED onward, so it can already be true between start and resume while the flow
     * is still false.
     */
    override val isForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
            Lifecycle.State.STARTED
        )

    override val isBackground: Boolean
        get() = !_foreground.value

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                _foreground.value = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                _foreground.value = false
            }

            else -> {}
        }
    }

}
