/*
 * Exposes traceIdProvider, fetched again from the app component on every read.
 */
@file:JvmName("TraceIdKt")

package app.driver

import com.garterio.lib_common.utils.GlobalUtils

val traceIdProvider: Keyed
    get() {
        val component = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext())

        return component.traceIdProvider()
    }
