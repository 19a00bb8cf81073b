package com.ellenia.wp.argus.android.performance

/**
 * Metric type
 *
 * @property dataValue
 */
enum class MetricType(val dataValue: Int) {
    /**
     * Each type carries a fixed integer; Default is 0, Counter 1, Summary 2.
     */
    Default(0),
    Counter(1),
    Summary(2),
}
