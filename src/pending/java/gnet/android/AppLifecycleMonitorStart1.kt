package gnet.android

import app.driver.ProcessLifecycle

object AppLifecycleMonitorStart1 : () -> Unit {
    override fun invoke() {
        // Removes the observer before adding it, so calling this again does not register it twice.
        ProcessLifecycle.get().lifecycle.OOOo(AppLifecycleMonitor.observer)
        ProcessLifecycle.get().lifecycle.OOO0(AppLifecycleMonitor.observer)
    }

}
