/*
 * Turns sticker-check screen activity into analytics calls. Timing figures go to the
 * StickerEventReporter, and user actions become EventDescriptor objects sent through the
 * EventSink. Each track method builds one private event class whose name and data map are fixed at
 * construction; only angle and submission type are passed in. Several events share the generic
 * name dev_event and are told apart by the action entry in their data. The class holds no state of
 * its own, so its methods can be called in any order.
 */
package app.driver

import javax.inject.Inject

class StickerCheckAnalytics @Inject constructor(
    private val tracker: EventSink,
    private val controller: StickerEventReporter
) {

    /**
     * Sends the time to one of two reporter methods. The AI path passes aiItems and ignores
     * systemFlag, while the other path passes systemFlag and ignores aiItems. For example, useAi
     * true, 1200 ms and 3 items call reportAiTimeConsumed(1200, 3).
     */
    fun reportDetection(timeMillis: Long, useAi: Boolean, systemFlag: Boolean, aiItems: Int) {
        if (useAi) {
            controller.reportAiTimeConsumed(timeMillis, aiItems)
        } else {
            controller.reportSystemTimeConsumed(timeMillis, systemFlag)
        }
    }

    /**
     * Keeps no value here; it only forwards the time to reportInferenceDuration.
     */
    fun setDetectionTimeout(timeMillis: Long) {
        controller.reportInferenceDuration(timeMillis)
    }

    fun trackAiPhotoSubmitted(submissionType: String, angle: String) {
        tracker.sendDescribedEvent(AiPhotoSubmittedEvent(submissionType, angle))
    }

    fun trackDisabledCameraTapped() {
        tracker.sendDescribedEvent(DisabledCameraTappedEvent())
    }

    fun trackDetectFabClicked() {
        tracker.sendDescribedEvent(DetectFabClickedEvent())
    }

    fun trackSamplePhotoClicked() {
        tracker.sendDescribedEvent(SamplePhotoClickedEvent())
    }

    fun trackManualCameraTapped() {
        tracker.sendDescribedEvent(ManualCameraTappedEvent())
    }

    fun trackTryAgainClicked() {
        tracker.sendDescribedEvent(TryAgainClickedEvent())
    }

    fun trackPrimaryButtonClicked(angle: String) {
        tracker.sendDescribedEvent(PrimaryButtonClickedEvent(angle))
    }

    fun trackTimeout() {
        tracker.sendDescribedEvent(TimeoutEvent())
    }

    fun trackEnabledCameraTapped() {
        tracker.sendDescribedEvent(EnabledCameraTappedEvent())
    }

    fun trackPageViewed(submissionType: String, angle: String) {
        // The event constructor takes angle first, the reverse of this method's parameter order;
        // each value still lands under its own key.
        tracker.sendDescribedEvent(PageViewedEvent(angle, submissionType))
    }

    /**
     * Sent as dev_event, so the action value is what marks it as a page view.
     */
    private class PageViewedEvent(
        angle: String,
        submissionType: String
    ) : EventDescriptor {
        override val eventName = "dev_event"
        /**
         * Built once when the event is constructed and read-only afterwards.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "sticker_check",
            "action" to "sticker_detection_page_viewed",
            "angle" to angle,
            "submission_type" to submissionType
        )
    }

    /**
     * Has its own event name, so its data needs no action entry.
     */
    private class SamplePhotoClickedEvent : EventDescriptor {
        override val eventName = "sticker_retention_sample_photo_clicked"
        override val eventData: Map<String, Any> = mapOf("screen_name" to "sticker_check")
    }

    /**
     * Reports under screen_name new_ai_camera, whereas the enabled-camera event uses sticker_check
     * and the generic dev_event name.
     */
    private class DisabledCameraTappedEvent : EventDescriptor {
        override val eventName = "sticker_check_disabled_camera_tapped"
        override val eventData: Map<String, Any> = mapOf("screen_name" to "new_ai_camera")
    }

    private class TryAgainClickedEvent : EventDescriptor {
        override val eventName = "dev_event"
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "sticker_check",
            "action" to "sticker_detection_try_again_clicked"
        )
    }

    /**
     * Carries the angle but not the submission type, unlike the page-view and photo-submitted
     * events.
     */
    private class PrimaryButtonClickedEvent(angle: String) : EventDescriptor {
        override val eventName = "dev_event"
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "sticker_check",
            "action" to "sticker_detection_primary_button_clicked",
            "angle" to angle
        )
    }

    private class DetectFabClickedEvent : EventDescriptor {
        override val eventName = "sticker_check_detect_fab_clicked"
        override val eventData: Map<String, Any> = mapOf("screen_name" to "new_ai_camera")
    }

    private class EnabledCameraTappedEvent : EventDescriptor {
        override val eventName = "dev_event"
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "sticker_check",
            "action" to "sticker_check_enabled_camera_tapped"
        )
    }

    private class ManualCameraTappedEvent : EventDescriptor {
        override val eventName = "sticker_check_manual_camera_tapped"
        override val eventData: Map<String, Any> = mapOf("screen_name" to "sticker_check")
    }

    private class TimeoutEvent : EventDescriptor {
        override val eventName = "dev_event"
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "sticker_check",
            "action" to "sticker_check_timeout"
        )
    }

    /**
     * Carries the same two values as PageViewedEvent but under its own event name and the
     * new_ai_camera screen name, with no action entry.
     */
    private class AiPhotoSubmittedEvent(submissionType: String, angle: String) : EventDescriptor {
        override val eventName = "sticker_check_ai_photo_submitted"
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "new_ai_camera",
            "submission_type" to submissionType,
            "angle" to angle
        )
    }

    companion object
}
