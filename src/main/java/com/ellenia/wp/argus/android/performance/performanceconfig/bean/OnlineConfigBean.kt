/*
 * Wraps the FilterTag list that filters online collection by tag.
 */
package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

data class OnlineConfigBean (
    var filterTags: List<FilterTag>?, //在线采集标签过滤
): Serializable
