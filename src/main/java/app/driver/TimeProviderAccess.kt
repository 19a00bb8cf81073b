package app.driver

import com.garterio.lib_common.utils.GlobalUtils

/**
 * Resolves the provider through the app component on each call, with no caching.
 */
fun getCurrentTimeProvider(): TimeProvider {
    val context = GlobalUtils.getContext()
    return GlobalUtils.obtainAppComponentFromContext(context).currentTimeProvider()
}
