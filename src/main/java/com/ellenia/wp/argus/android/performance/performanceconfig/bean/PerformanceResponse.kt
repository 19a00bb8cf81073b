/*
 * Pairs a status code and message with an optional PerformanceBean payload.
 */
package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

data class PerformanceResponse (
    var code: Int?,
    var msg: String?,
    var data: PerformanceBean?
): Serializable
