package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

/**
 * 可以过滤不采集的tag的实体类
 */
data class FilterTag(
    var tag: String?,
    var androidSampleRate: Int? = 0,
    var iosSampleRate: Int? = 0,
    var status: Int? = 1
) : Serializable {}
