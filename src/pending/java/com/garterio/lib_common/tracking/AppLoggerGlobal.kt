package com.garterio.lib_common.tracking

import app.driver.Logger5
import com.garterio.lib_common.utils.GlobalUtils

/**
 * Looked up from the app component on each access rather than cached here.
 */
public val appLogger: Logger5
  get() = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).appLogger()
