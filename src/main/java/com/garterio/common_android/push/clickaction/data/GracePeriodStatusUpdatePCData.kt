/*
 * PushClickData variant carrying a single URL string that may be null.
 */
package com.garterio.common_android.push.clickaction.data

data class GracePeriodStatusUpdatePCData(val url: String?) : PushClickData()
