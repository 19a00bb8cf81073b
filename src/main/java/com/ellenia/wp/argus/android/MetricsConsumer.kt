package com.ellenia.wp.argus.android

/**
 * Lists the metric consumers: online logs, offline logs and performance metrics.
 */
enum class MetricsConsumer {
  ONLINE,  // 在线日志
  OFFLINE, // 离线日志
  PERF,    // 性能指标
}
