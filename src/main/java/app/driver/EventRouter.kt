/*
 * Fans out each campaign event by first logging its message under the AF_LOG tag, then handing the
 * same payload to the Firebase subscriber and then to the tracking listener.
 */
package app.driver

import javax.inject.Inject

class EventRouter @Inject constructor(
    private val firebaseLogger: LogSubscriber,
    private val eventSender: TrackingLogListener,
    private val appsFlyerLogger: DriverLogger
) : CampaignEventTrackerHandler {
    override fun onEvent(log: LogPayload) {
        appsFlyerLogger.info("AF_LOG", "appsflyer event: ${log.message}")

        firebaseLogger.onLog(log)
        eventSender.onLog(log)
    }

    companion object
}
