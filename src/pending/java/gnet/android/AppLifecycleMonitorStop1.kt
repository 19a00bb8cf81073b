package gnet.android

import app.driver.ProcessLifecycle

object AppLifecycleMonitorStop1 : () -> Unit {
    override fun invoke() {
        // Detaches the shared observer; `lifecycle` keeps its last value.
        ProcessLifecycle.get().lifecycle.OOOo(AppLifecycleMonitor.observer)
    }
}
