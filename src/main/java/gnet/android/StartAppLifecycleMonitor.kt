package gnet.android

import androidx.lifecycle.ProcessLifecycleOwner

object StartAppLifecycleMonitor : () -> Unit {
    override fun invoke() {
        // Removes the observer before adding it, so calling this again does not register it twice.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(AppLifecycleMonitor.observer)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleMonitor.observer)
    }

}
