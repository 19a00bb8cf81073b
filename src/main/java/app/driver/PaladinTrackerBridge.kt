package app.driver

/**
 * The Paladin engine's [EngineTracker] on the app's own channels: errors go to the app logger,
 * timings to the analytics tracker, and events to the sensor tracker as [DevPaladinEvents].
 */
class PaladinTrackerBridge(
    private val logger: DriverLogger,
    private val analyticsTracker: AnalyticsTracker,
    private val eventTracker: EventTracker,
) : EngineTracker {

    override fun reportError(throwable: Throwable) = logger.error("Paladin", throwable)

    override fun reportTiming(name: String, time: Float) = analyticsTracker.logPurchase(name, time, null, "")

    /** key names the JS source (e.g. the bundle), key2 the event, value its JSON details. */
    override fun reportEvent(key: String, key2: String, value: String) =
        eventTracker.track(DevPaladinEvents(key2, mapOf("name" to key, "info" to value)))

    override fun reportEventWithParams(key: String, params: Map<String, String>?, value: String?) {
        val data = HashMap<String, Any>(params.orEmpty())
        if (!value.isNullOrEmpty()) data["extra"] = value
        eventTracker.track(DevPaladinEvents(key, data))
    }
}
