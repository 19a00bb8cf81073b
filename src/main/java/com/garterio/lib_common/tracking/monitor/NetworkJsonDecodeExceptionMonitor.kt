/*
 * Reports JSON decode failures to the analytics tracker as a counted event.
 */
package com.garterio.lib_common.tracking.monitor

import app.driver.AnalyticsTracker
import javax.inject.Inject

public class NetworkJsonDecodeExceptionMonitor @Inject public constructor(
  private val argus: AnalyticsTracker,
) {
  public fun monitorJsonException(model: String, method: String?) {
    // Each failure logs the value 1.0, and its attributes always carry model but carry method only
    // when it is non-blank.
    argus.logPurchase("json_decode_failed", 1.0f, run {
      val destination: MutableMap<String, String> = LinkedHashMap<String, String>()
      destination.put("model", model)
      if (method != null && method.isNotBlank()) {
        destination.put("method", method)
      }
      return@run destination
    }, "")
  }
}
