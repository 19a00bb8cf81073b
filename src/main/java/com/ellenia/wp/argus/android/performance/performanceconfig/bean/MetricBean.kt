package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

/**
 * 性能metric采样实体类
 */
data class MetricBean(
    var id: Int? = 0,
    var appClassify: String? = "",
    var metricName: String? = "",
    var metricSampleRate: Int? = 0 ,
    var description: String? ,
    var isDeleted:Int ?=0,
    var updatedAt: String? = "",
    var createdAt: String? = "",
    var isHitSample: Boolean? = true
) : Serializable {}
