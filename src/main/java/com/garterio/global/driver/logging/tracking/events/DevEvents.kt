/*
 * Describes developer diagnostic events as a sealed family of data classes, each turning its
 * constructor values into a flat key-value map for the EventDescriptor contract. Every subclass
 * keeps the default event name, so the entries in eventData are what tell one event from another,
 * most often through an "action" key. Each map is built once, when the event is constructed, and
 * numbers and booleans keep their own types rather than becoming strings. Callers only need to
 * construct the right subclass; no shared state or call order is involved.
 */
package com.garterio.global.driver.logging.tracking.events

import app.driver.EventDescriptor

/**
 * The default name is never overridden below, so every subclass reports as the same event name.
 */
sealed class DevEvents(override val eventName: String = "dev_event") : EventDescriptor {

    data class SdkInitializationEvent(
        val sdkName: String
    ) : DevEvents() {
        override val eventData: Map<String, Any> = mapOf(
            "action" to "init",
            "sdk_name" to sdkName
        )
    }

    data class MapInitEvent(
        val duration: Long,
        val isPreInit: Boolean,
        val errorMessage: String?
    ) : DevEvents() {
        /**
         * A mutable map is used so that an optional key can be added after the fixed ones.
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>(
            "action" to "map_init",
            "time_cost" to duration,
            "is_pre_init" to isPreInit
        ).apply {
            // The map's values are non-null Any, so error_message is added only when present; a
            // successful init has no such key rather than a null one.
            errorMessage?.let { put("error_message", it) }
        }
    }

    data class AppVersionCheckEvent(
        val oldValue: String,
        val newValue: String
    ) : DevEvents() {
        /**
         * Unlike most siblings this map has no "action" key, only the two version strings.
         */
        override val eventData: Map<String, Any> = mapOf(
            "old_version" to oldValue,
            "new_version" to newValue
        )
    }

    data class PushTappedEvent(
        val pushAction: String,
        val payload: String,
        val source: String,
        val protocol: String,
        val triggerTime: Long,
        val businessTraceId: String,
        val bizLine: String
    ) : DevEvents() {
        override val eventData: Map<String, Any> = mapOf(
            "action" to "push_tapped",
            "push_action" to pushAction,
            "payload" to payload,
            "source" to source,
            "protocol" to protocol,
            "trigger_time" to triggerTime,
            "business_trace_id" to businessTraceId,
            "biz_line" to bizLine
        )
    }

    data class CancelOrderUploadImageEvent(
        val uri: String,
        val result: String,
        val method: String
    ) : DevEvents() {
        /**
         * The screen name is fixed here, while the other three values come from the caller.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to "cancel_order",
            "uri" to uri,
            "result" to result,
            "method" to method
        )
    }

    data class DapiOrderDetailEmptyUuid(
        val screenName: String,
        val action: String,
        val launchFrom: String
    ) : DevEvents() {
        /**
         * Here "action" is whatever the caller passes, not a fixed literal.
         */
        override val eventData: Map<String, Any> = mapOf(
            "action" to action,
            "screen_name" to screenName,
            "launch_from" to launchFrom
        )
    }

    data class LocationCheckingTriggeredAndDenied(
        val screenName: String,
        val triggerFrom: String
    ) : DevEvents() {
        /**
         * The trigger source is stored under the "action" key, so its values share that key with
         * the fixed action names of other events.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "action" to triggerFrom
        )
    }

    data class RegistrationFaceRecognitionConfigurationEvent(
        val configuration: String
    ) : DevEvents() {
        override val eventData: Map<String, Any> = mapOf(
            "configuration" to configuration,
            "action" to "registration_face_recognition_configuration"
        )
    }

    data class RegistrationFaceRecognitionAspectRatio(
        val width: Int,
        val height: Int,
        val isAiCheck: Boolean
    ) : DevEvents() {
        /**
         * aspect_ratio is height divided by width in Float, e.g. 1280 / 720 gives about 1.7778; a
         * zero width yields Infinity or NaN instead of throwing.
         */
        override val eventData: Map<String, Any> = mapOf(
            "action" to "registration_face_recognition_aspect_ratio",
            "width" to width,
            "height" to height,
            "aspect_ratio" to height.toFloat() / width.toFloat(),
            "is_ai_check" to isAiCheck
        )
    }

    data class WebTitleErrorEvent(
        val url: String,
        val webViewVersion: String
    ) : DevEvents() {
        override val eventData: Map<String, Any> = mapOf(
            "action" to "web_title_error",
            "url" to url,
            "webview_version" to webViewVersion
        )
    }

    data class StickerDetectionNativeCameraViewed(
        val screenName: String
    ) : DevEvents() {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "action" to "sticker_detection_native_camera_viewed"
        )
    }

    data class AntiFraudFrFinishEvent(
        val stateType: AntiFraudFrFinishState
    ) : DevEvents() {
        /**
         * The enum's snake_case value string is sent, not its constant name.
         */
        override val eventData: Map<String, Any> = mapOf(
            "action" to "anti_fraud_fr_finish_state",
            "state" to stateType.value
        )
    }

    enum class AntiFraudFrFinishState(val value: String) {
        LOTTIE_RESOURCE_LOADING_FAILED("lottie_resource_loading_failed"),
        NAVIGATE_TO_ORDER_HALL("navigate_to_order_hall"),
        LOTTIE_COMPOSITION_NULL("lottie_composition_null"),
        ANIMATION_FINISHED("animation_finished")
    }

    /**
     * An empty companion lets extension functions be declared on DevEvents itself.
     */
    companion object
}
