package app.driver

/**
 * The analytics event sink that screens and view models are handed (the app's sensor track
 * handler, [SensorAnalyticsTracker]); track (from [EventSink]) sends a described event.
 */
interface EventTracker : EventSink, SensorTrackerHandler
