/*
 * Holds one monitored app's identity, app codes and sample rates, including per-host rates as
 * HostSampleBean entries.
 */
package com.ellenia.wp.argus.android.performance.performanceconfig.bean

import java.io.Serializable

/**
 * Every property is nullable, so callers must handle any field being absent.
 */
data class MonitorAppBean (
    var networkSampleRate: Int?,  //网络采样率
    var pageSampleRate: Int?,  //页面采样率
    var launchSampleRate: Int?,  //启动采样率
    var id: Int?,
    var appName: String?,
    var appClassify: String?,
    var androidAppCode: String?,
    var androidSampleRate: Int?,  //android-app 采样率
    var hostSampleRate: List<HostSampleBean>?,  //域名采样率列表
    var iosAppCode: String?,
    var iosSampleRate: String?,
    var isDeleted: Int?,
    var updatedAt: String?,
    var createdAt: String?
): Serializable
