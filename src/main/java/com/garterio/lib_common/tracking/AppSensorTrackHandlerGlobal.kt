/*
 * Looks up the app component's sensor tracking event sink on each read.
 */
package com.garterio.lib_common.tracking

import app.driver.EventSink
import com.garterio.lib_common.utils.GlobalUtils

public val appSensorTrackHandler: EventSink
  get() = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext()).sensorTrackerHandler()
