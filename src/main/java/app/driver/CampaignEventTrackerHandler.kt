package app.driver

/**
 * Takes one campaign event payload and hands it on to the app's event sinks. The consumers take
 * it as the AnalyticsEventListener it is (same onEvent), so the components' provision serves both names.
 */
interface CampaignEventTrackerHandler : AnalyticsEventListener
