package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

/**
 * 整个metric 配置
 */
data class MetricConfig(
    var maps: Map<String, MetricBean>?,
    var sets: MutableSet<String>?,
    var tags: Map<String, MetricBean>?
) : Serializable {
}
