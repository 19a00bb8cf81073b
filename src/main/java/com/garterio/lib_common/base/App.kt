package com.garterio.lib_common.base

import com.garterio.lib_common.di.AppComponent

/**
 * What the application class offers the rest of the app: its component graph, and callbacks that
 * learn of that graph once it is built.
 */
interface App {
    val appComponent: AppComponent

    fun registerAppLifecycle(callback: IAppLifecycleCallback)

    fun unregisterAppLifecycle(callback: IAppLifecycleCallback)
}
