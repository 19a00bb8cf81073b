/*
 * Looks up the app component's analytics tracker on each read.
 */
package com.garterio.lib_common.tracking

import app.driver.AnalyticsTracker
import com.garterio.lib_common.utils.GlobalUtils

public val argus: AnalyticsTracker
  get() = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).argus()
