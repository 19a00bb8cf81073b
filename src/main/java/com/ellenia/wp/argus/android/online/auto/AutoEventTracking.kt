package com.ellenia.wp.argus.android.online.auto

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import app.driver.NetworkStatusChange
import app.driver.PageComponentLifecycle

/**
 * 自动采集 tag 类型
 *
 * @property tag tag 内容
 * @property dataClazz tag 对应的实体类
 */
enum class AutoEventTracking(private val tag: String, private val dataClazz: Class<out Any>) {
    // 网络指标
    NETWORK_METRICS("NetMetrics", NetworkMetrics::class.java),

    // 用户行为采集
    USER_BEHAVIOR("UserBehavior", UserBehavior::class.java),

    // 页面/组件声明周期信息
    PAGE_COMPONENT_LIFECYCLE("PageLifecycle", PageComponentLifecycle::class.java),

    // 崩溃信息采集
    CRASH_INFO("Crash", CrashInfo::class.java),

    // 网络状态变化采集
    NETWORK_STATUS_CHANGE("NetChange", NetworkStatusChange::class.java),

    // app 性能
    APP_PERFORMANCE("APM", AppPerformance::class.java),

    // app 生命周期
    APP_LIFECYCLE("AppLifecycle", String::class.java);

    /**
     * Tag string that names this collection type.
     */
    fun tag(): String = tag

    /**
     * Class that holds the data for this tag; APP_LIFECYCLE uses plain String.
     */
    fun dataClazz(): Class<out Any> = dataClazz
}
