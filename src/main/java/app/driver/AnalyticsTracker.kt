/*
 * Declares analytics calls: events with string or map parameters, screen views, purchase and
 * revenue amounts with a currency, and user ID, properties, screen name and tags.
 */
package app.driver

interface AnalyticsTracker {
    fun logEvent(name: String, params: String)
    fun logEventWithParams(name: String, params: Map<String, String>)
    fun logScreenView(screenName: String, screenClass: String)
    /**
     * The params map may be null here and in logRevenueEvent, unlike the other map-taking calls.
     */
    fun logPurchase(itemId: String, value: Float, params: Map<String, String>?, currency: String)
    fun logRevenueEvent(eventName: String, value: Float, params: Map<String, String>?, currency: String)

    fun setUserProperty(key: String, value: String)
    fun setUserId(userId: String, extra: String)
    fun setScreenName(screenName: String, screenClass: String)

    fun setTag(key: String, value: String)

    companion object

    fun logMapEvent(name: String, params: Map<String, String>)
    fun logTrackedEvent(name: String, params: Map<String, String>)
}
