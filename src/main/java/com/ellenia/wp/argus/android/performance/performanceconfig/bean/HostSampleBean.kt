package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

/**
 * host 对应的采样率实体类
 */
data class HostSampleBean(
    var host: String? = "",
    var sampleRate: Int? = 0
) : Serializable {}
