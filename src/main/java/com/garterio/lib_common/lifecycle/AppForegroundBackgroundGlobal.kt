/*
 * Fetches the foreground/background provider from the app component reached through the global
 * context.
 */
package com.garterio.lib_common.lifecycle

import com.garterio.lib_common.utils.GlobalUtils

fun getAppForegroundBackgroundProvider(): IAppForegroundBackgroundProvider =
    GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appForegroundBackgroundProvider()
