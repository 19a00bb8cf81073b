/*
 * Groups the app settings, metric list, offline config strings and online config into one
 * Serializable bundle.
 */
package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

data class PerformanceBean (
    var monitorAppMap: MonitorAppBean?,  //监控app配置
    var metricLists: List<MetricBean>?,  //指标配置
    var offlineConfig: List<String>?,  //离线采集配置
    var onlineConfig: OnlineConfigBean?,  //在线采集配置
) : Serializable
