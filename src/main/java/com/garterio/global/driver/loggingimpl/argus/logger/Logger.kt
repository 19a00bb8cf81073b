/*
 * Defines a logging contract: three leveled text methods whose LogType picks an online or offline
 * channel, two methods that record named float metrics with optional tags, and one that records
 * network metrics.
 */
package com.garterio.global.driver.loggingimpl.argus.logger

import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics

interface Logger {

    fun debug(logType: LogType, tag: String, msg: String)

    fun info(logType: LogType, tag: String, msg: String)

    fun error(logType: LogType, tag: String, msg: String)

    fun summary(name: String, value: Float, tags: Map<String, String>?, msg: String)

    fun counter(name: String, value: Float, tags: Map<String, String>?, msg: String)

    fun recordNetworkMetrics(metrics: NetworkMetrics)

    /**
     * Selects the channel a text entry is sent to; StageLogger maps ONLINE to onlineLogger and
     * OFFLINE to offlineLogger.
     */
    enum class LogType {
        ONLINE,
        OFFLINE,
    }
}
