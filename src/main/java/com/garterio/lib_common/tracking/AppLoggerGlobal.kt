package com.garterio.lib_common.tracking

import app.driver.DriverLogger
import com.garterio.lib_common.utils.GlobalUtils

/**
 * Looked up from the app component on each access rather than cached here.
 */
public val appLogger: DriverLogger
  get() = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appLogger()

/** The same logger for the Kotlin callers that ask for it by its getter's name. */
@JvmName("appLoggerOf")
fun getAppLogger(): DriverLogger = appLogger
