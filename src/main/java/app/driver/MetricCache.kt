/*
 * Buffers log records in three bounded queues (online, offline, performance) until flushCachedLogs
 * replays them on GlobalTaskScheduler to Argus's error, disk and performance loggers. Each queue
 * keeps at most MAX_COUNT records; extra records are only counted. The flush reports those counts
 * in one INFO record tagged Cache_Skip. Performance records are forwarded only when both the
 * app-level sample check and the check for their own tag pass.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

internal object MetricCache {
  private val onlineQueue = CopyOnWriteArrayList<LogRecord>()
  private val offlineQueue = CopyOnWriteArrayList<LogRecord>()
  private val performanceQueue = CopyOnWriteArrayList<LogRecord>()

  private const val MAX_COUNT = 50
  private val skippedOnlineCount = AtomicInteger(0)
  private val skippedOfflineCount = AtomicInteger(0)
  private val skippedPerformanceCount = AtomicInteger(0)

  private fun isMetricEnabled(metricName: String): Boolean {
    return PerformanceConfig.isHitSample("appMetricName", false) &&
        PerformanceConfig.isHitSample(metricName, false)
  }

  fun enqueueOnline(record: LogRecord) {
    // With 50 records already queued, a 51st call adds nothing and raises skippedOnlineCount to 1.
    if (onlineQueue.size < MAX_COUNT) {
      onlineQueue.add(record)
    } else {
      skippedOnlineCount.addAndGet(1)
    }
  }

  fun enqueueOffline(record: LogRecord) {
    if (offlineQueue.size < MAX_COUNT) {
      offlineQueue.add(record)
    } else {
      skippedOfflineCount.addAndGet(1)
    }
  }

  fun enqueuePerformance(record: LogRecord) {
    if (performanceQueue.size < MAX_COUNT) {
      performanceQueue.add(record)
    } else {
      skippedPerformanceCount.addAndGet(1)
    }
  }

  /**
   * Flush all cached logs.
   */
  fun flushCachedLogs() {
    GlobalTaskScheduler.execute {
      // Dealing with the cached logs.
      for (record in onlineQueue) {
        Argus.errorLogger
          ?.log(record.level, record.tag, record.message, record.extras)
      }
      onlineQueue.clear()

      for (record in offlineQueue) {
        Argus.diskLogger
          ?.log(record.level, record.tag, record.message, record.extras)
      }
      offlineQueue.clear()

      for (record in performanceQueue) {
        // Records that fail the sample check are discarded by the clear below rather than kept for
        // a later flush.
        if (isMetricEnabled(record.tag)) {
          Argus.performanceLogger
            ?.log(record.level, record.tag, record.message, record.extras)
        }
      }
      performanceQueue.clear()

      // Check the number of logs, and reported the number of logs skipped
      if (skippedOnlineCount.get() > 0 ||
        skippedOfflineCount.get() > 0 ||
        skippedPerformanceCount.get() > 0
      ) {
        // With 3 online and 2 performance skips, the message ends "online logs has skipped 3,
        // performance logs has skipped 2."
        val message = StringBuilder("Number of cached logs over $MAX_COUNT, we will skip over logs. ")
        if (skippedOnlineCount.get() > 0) {
          message.append("online logs has skipped ${skippedOnlineCount.get()}, ")
        }
        if (skippedOfflineCount.get() > 0) {
          message.append("offline logs has skipped ${skippedOfflineCount.get()}, ")
        }
        if (skippedPerformanceCount.get() > 0) {
          message.append("performance logs has skipped ${skippedPerformanceCount.get()}.")
        }
        Argus.errorLogger?.log(Level.INFO, "Cache_Skip", message.toString())
      }
    }
  }
}
