/*
 * Defines stats tap events whose eventName is whatever statsName holds, defaulting to a fixed
 * string per period; every payload is an empty map.
 */
package app.driver

sealed class StatsTapEvent(override val eventName: String) : TrackingEvent {
    /**
     * Passing a custom statsName changes the reported eventName, e.g. StatsDailyTapped("x")
     * reports "x".
     */
    data class StatsDailyTapped(@JvmField val statsName: String = "stats_daily_tapped") : StatsTapEvent(statsName) {
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    data class StatsWeeklyTapped(@JvmField val statsName: String = "stats_weekly_tapped") : StatsTapEvent(statsName) {
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    data class StatsMonthlyTapped(@JvmField val statsName: String = "stats_monthly_tapped") : StatsTapEvent(statsName) {
        override val eventData: Map<String, Any> = mutableMapOf()
    }

    companion object {
    }
}
