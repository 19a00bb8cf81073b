package app.driver

/**
 * Takes one campaign event payload and hands it on to the app's event sinks.
 */
interface CampaignEventTrackerHandler {
    fun onEvent(log: LogPayload)
}
