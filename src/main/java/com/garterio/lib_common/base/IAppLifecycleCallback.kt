/*
 * Callback that receives an AppComponent through onAppComponentCreate.
 */
package com.garterio.lib_common.base

import com.garterio.lib_common.di.AppComponent

interface IAppLifecycleCallback {
    fun onAppComponentCreate(appComponent: AppComponent)
}
