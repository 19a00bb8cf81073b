/*
 * Contract exposing the app's foreground state as instant checks and as an observable flow.
 */
package com.garterio.lib_common.lifecycle

import kotlinx.coroutines.flow.StateFlow

interface IAppForegroundBackgroundProvider {

    fun init()
    val isForeground: Boolean
    val isBackground: Boolean
    val foreground: StateFlow<Boolean>
}
