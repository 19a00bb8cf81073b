/*
 * Buffers log entries, performance records and network metrics in memory and later replays them to
 * Argus when uploadStageLogs is called. Each Logger method only builds a record and appends it to
 * its list, subject to a size cap. Text entries are capped at 200, and performance records and
 * network metrics at 100 each. Entries past a cap are dropped without notice. The upload replays
 * each non-empty list in order, then clears it, so the caps apply again from zero.
 */
package com.garterio.global.driver.loggingimpl.argus.logger

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import java.util.concurrent.CopyOnWriteArrayList

class StageLogger: Logger {

    /**
     * Copy-on-write list, so forEach in uploadStageLogs walks a snapshot while other threads
     * append.
     */
    private val logInfos: MutableList<LogInfo> = CopyOnWriteArrayList()
    /**
     * Counters and summaries share this list and its cap of 100; for example, 60 counters followed
     * by 50 summaries keeps only 40 of the summaries.
     */
    private val performanceRecords: MutableList<PerformanceRecord> = CopyOnWriteArrayList()
    private val networkMetrics: MutableList<NetworkMetrics> = CopyOnWriteArrayList()

    override fun debug(
        logType: Logger.LogType,
        tag: String,
        msg: String,
    ) {
        // Level 3 selects the debug branch of dispatchLogInfo's level table.
        addLogInfo(
            LogInfo(
                logType,
                3,
                tag,
                msg
            )
        )
    }

    override fun info(logType: Logger.LogType, tag: String, msg: String) {
        // Level 4 selects the info branch in dispatchLogInfo.
        addLogInfo(
            LogInfo(
                logType,
                4,
                tag,
                msg
            )
        )
    }

    override fun error(logType: Logger.LogType, tag: String, msg: String) {
        // Level 6 selects the error branch; no method here creates the levels 2 and 5 that
        // dispatchLogInfo also handles.
        addLogInfo(
            LogInfo(
                logType,
                6,
                tag,
                msg
            )
        )
    }

    override fun counter(name: String, value: Float, tags: Map<String, String>?, msg: String) {
        val record = PerformanceRecord(
            PerformanceType.COUNTER,
            name,
            value,
            tags,
            msg
        )
        // Once 100 records are held, later counters are discarded until uploadStageLogs clears the
        // list.
        if (performanceRecords.size < 100) {
            performanceRecords.add(record)
        }
    }

    override fun summary(name: String, value: Float, tags: Map<String, String>?, msg: String) {
        val record = PerformanceRecord(
            PerformanceType.SUMMARY,
            name,
            value,
            tags,
            msg
        )
        if (performanceRecords.size < 100) {
            performanceRecords.add(record)
        }
    }

    override fun recordNetworkMetrics(metrics: NetworkMetrics) {
        if (networkMetrics.size < 100) {
            networkMetrics.add(metrics)
        }
    }

    /**
     * Replays text entries, then performance records, then network metrics. A list that is empty
     * is skipped, including its summary line. Because every list is cleared after its replay, a
     * second call with nothing newly recorded sends nothing.
     */
    fun uploadStageLogs() {
        if (logInfos.isNotEmpty()) {
            logInfos.forEach {
                dispatchLogInfo(it)
            }
            // The size is read after dispatch but before clear, so it counts the entries just
            // sent; the line goes straight to the offline logger and is not buffered itself.
            Argus.createMetricsFactory().offlineLogger().debug("startup", "upload stage log size: ${logInfos.size}")
            logInfos.clear()
        }

        if (performanceRecords.isNotEmpty()) {
            performanceRecords.forEach {
                dispatchPerformance(it)
            }
            Argus.createMetricsFactory().offlineLogger().debug("startup", "upload stage performance size: ${performanceRecords.size}")
            performanceRecords.clear()
        }

        if (networkMetrics.isNotEmpty()) {
            networkMetrics.forEach {
                // Network metrics are forwarded unchanged and, unlike the other two lists, get no
                // size line.
                Argus.createMetricsFactory().reportNetworkMetrics(it)
            }
            networkMetrics.clear()
        }
    }

    /**
     * Enforces the cap of 200, so the 201st and later entries are discarded until the next upload.
     */
    private fun addLogInfo(logInfo: LogInfo) {
        if (logInfos.size < 200) {
            logInfos.add(logInfo)
        }
    }

    // Log levels: 2 verbose, 3 debug, 4 info, 5 warn, 6 error
    private fun dispatchLogInfo(logInfo: LogInfo) {
        // LogType picks the online or offline logger, and logLevel picks the method; a level
        // outside 2 to 6 matches no branch and is dropped without output.
        when(logInfo.logType) {
            Logger.LogType.ONLINE -> {
                when(logInfo.logLevel) {
                    2 -> {
                        Argus.createMetricsFactory().onlineLogger().verbose(logInfo.tag, logInfo.msg)
                    }
                    3 -> {
                        Argus.createMetricsFactory().onlineLogger().debug(logInfo.tag, logInfo.msg)
                    }
                    4 -> {
                        Argus.createMetricsFactory().onlineLogger().info(logInfo.tag, logInfo.msg)
                    }
                    5 -> {
                        Argus.createMetricsFactory().onlineLogger().warn(logInfo.tag, logInfo.msg)
                    }
                    6 -> {
                        Argus.createMetricsFactory().onlineLogger().error(logInfo.tag, logInfo.msg)
                    }
                }
            }
            Logger.LogType.OFFLINE -> {
                when(logInfo.logLevel) {
                    2 -> {
                        Argus.createMetricsFactory().offlineLogger().verbose(logInfo.tag, logInfo.msg)
                    }
                    3 -> {
                        Argus.createMetricsFactory().offlineLogger().debug(logInfo.tag, logInfo.msg)
                    }
                    4 -> {
                        Argus.createMetricsFactory().offlineLogger().info(logInfo.tag, logInfo.msg)
                    }
                    5 -> {
                        Argus.createMetricsFactory().offlineLogger().warn(logInfo.tag, logInfo.msg)
                    }
                    6 -> {
                        Argus.createMetricsFactory().offlineLogger().error(logInfo.tag, logInfo.msg)
                    }
                }
            }
        }
    }

    /**
     * Sends a COUNTER to reportCounter and a SUMMARY to reportSummary, passing name, value, tags
     * and msg as stored.
     */
    private fun dispatchPerformance(performanceRecord: PerformanceRecord) {
        when(performanceRecord.type) {
            PerformanceType.COUNTER -> {
                Argus.createMetricsFactory().performanceReporter().reportCounter(
                    performanceRecord.name,
                    performanceRecord.value,
                    performanceRecord.tags,
                    performanceRecord.msg
                )
            }
            PerformanceType.SUMMARY -> {
                Argus.createMetricsFactory().performanceReporter().reportSummary(
                    performanceRecord.name,
                    performanceRecord.value,
                    performanceRecord.tags,
                    performanceRecord.msg
                )
            }
        }
    }

    /**
     * Tag and msg are nullable here, although the Logger methods only pass non-null strings.
     */
    data class LogInfo(
        val logType: Logger.LogType,
        val logLevel: Int,
        val tag: String?,
        val msg: String?,
    )

    data class PerformanceRecord(
        val type: PerformanceType,
        val name: String,
        val value: Float,
        val tags: Map<String, String>?,
        val msg: String?
    ) {
        /**
         * Replaces the data-class string with its own labels, printing type, name, value, tags and
         * msg in that order.
         */
        override fun toString(): String =
            "OOOO(OOoO=$type, OOoo=$name, OOOo=$value, OOO0=$tags, OOOO=$msg)"
    }

    enum class PerformanceType {
        SUMMARY, COUNTER
    }
}
