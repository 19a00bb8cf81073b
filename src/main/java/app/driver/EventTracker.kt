package app.driver

/**
 * The analytics event sink that screens and view models are handed (the app's sensor track
 * handler, [SensorAnalyticsTracker]); track sends a described event.
 */
interface EventTracker : EventSink {
    fun track(event: EventDescriptor) = sendDescribedEvent(event)
}
