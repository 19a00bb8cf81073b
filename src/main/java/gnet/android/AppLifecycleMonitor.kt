/*
 * Keeps a process-wide record of the app's lifecycle phase, set by a lazily created observer that
 * maps create, start and stop events to LAUNCHED, FOREGROUND and BACKGROUND.
 */
package gnet.android

import androidx.lifecycle.Lifecycle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

object AppLifecycleMonitor {
    enum class AppLifecycle {
        LAUNCHED,
        FOREGROUND,
        BACKGROUND,
        UNKNOWN
    }

    /**
     * Stays UNKNOWN until the observer is added to a lifecycle and receives an event.
     */
    var lifecycle: AppLifecycle = AppLifecycle.UNKNOWN

    internal val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun launch() {
                lifecycle = AppLifecycle.LAUNCHED
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun foreground() {
                lifecycle = AppLifecycle.FOREGROUND
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun background() {
                lifecycle = AppLifecycle.BACKGROUND
            }
        }
    }

}
