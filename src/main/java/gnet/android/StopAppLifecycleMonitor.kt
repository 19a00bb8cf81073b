package gnet.android

import androidx.lifecycle.ProcessLifecycleOwner

object StopAppLifecycleMonitor : () -> Unit {
    override fun invoke() {
        // Detaches the shared observer; `lifecycle` keeps its last value.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(AppLifecycleMonitor.observer)
    }
}
