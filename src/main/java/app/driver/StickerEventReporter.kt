/*
 * Reports sticker-photo timing summaries: AI processing tagged with the model version, system
 * processing tagged with whether EXIF data was present, and inference duration with no tags.
 */
package app.driver

import javax.inject.Inject

class StickerEventReporter @Inject constructor(analyticsTracker: AnalyticsTracker) :
    BaseEventReporter(analyticsTracker) {

    companion object {
    }

    fun reportAiTimeConsumed(durationMs: Long, modelVersion: Int) {
        // Long millis are converted to Float for the summary value, and the model version is sent
        // as its decimal string.
        sendSummary("sticker_photo_ai_time_consumed", durationMs.toFloat(), mutableMapOf(Pair("model_version", modelVersion.toString())))
    }

    fun reportSystemTimeConsumed(durationMs: Long, hasExif: Boolean) {
        sendSummary("sticker_photo_system_time_consumed", durationMs.toFloat(), mutableMapOf(Pair("flag", hasExif.toString())))
    }

    fun reportInferenceDuration(durationMs: Long) {
        sendSummary("sticker_inference_duration", durationMs.toFloat(), null)
    }
}
