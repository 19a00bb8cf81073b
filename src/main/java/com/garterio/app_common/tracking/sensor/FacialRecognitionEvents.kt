/*
 * Defines facial-recognition analytics events as a sealed hierarchy in which each subclass fixes
 * its event name through the parent constructor and exposes eventData as a map of its properties.
 * Most subclasses build that map once into a private eventParams field at construction and return
 * the same instance on every read. ImageSize instead creates a new map each time eventData is
 * read. TriggerSource supplies the string reported as the page-view source.
 */
package com.garterio.app_common.tracking.sensor

import app.driver.EventDescriptor

/**
 * Facial recognition tracking events.
 */
sealed class FacialRecognitionEvents(
    override val eventName: String
) : EventDescriptor {

    companion object {}

    /**
     * Result of a facial recognition run.
     */
    data class DevFacialResult(
        private val failType: Int,
        private val passTime: Long,
        private val isNewPage: Boolean
    ) : FacialRecognitionEvents(eventName = "dev_facial_result") {

        /**
         * Key styles are mixed: "failType" and "passTime" are camelCase while "is_new_page" is
         * snake_case, and they are sent exactly as written.
         */
        private val eventParams = mapOf(
            "failType" to failType,
            "passTime" to passTime,
            "is_new_page" to isNewPage,
        )

        override val eventData: Map<String, Any>
            get() = eventParams

        override fun toString(): String {
            return "DevFacialResult(failType=$failType, " +
                    "passTime=$passTime, " +
                    "isNewPage=$isNewPage)"
        }
    }

    /**
     * Loading the facial recognition model failed.
     */
    data class DevFacialLoadModelFail(
        private val type: Int
    ) : FacialRecognitionEvents(eventName = "dev_facial_load_model_failed") {

        private val eventParams = mapOf(
            "type" to type,
        )

        override val eventData: Map<String, Any>
            get() = eventParams

        override fun toString(): String {
            return "DevFacialLoadModelFail(type=$type)"
        }
    }

    /**
     * Size in bytes of the compressed face photo, sent before its upload (the older face screen).
     */
    data class ImageSize(
        private val size: Long
    ) : FacialRecognitionEvents(eventName = "dev_facial_image_size") {

        /**
         * Creates a new one-entry map on each read, and because toString is not overridden, the
         * data-class default prints size.
         */
        override val eventData: Map<String, Any>
            get() = mapOf("size" to size)
    }

    /**
     * Face verification page viewed.
     */
    data class FaceVerificationPageViewed(
        private val screenName: String,
        private val source: TriggerSource
    ) : FacialRecognitionEvents(eventName = "face_verification_page_view") {

        /**
         * The source is sent as its lower-case value, e.g. SOURCE_ORDER_PUSH becomes "order_push".
         */
        private val eventParams = mapOf(
            "screen_name" to screenName,
            "source" to source.value,
        )

        override val eventData: Map<String, Any>
            get() = eventParams

        override fun toString(): String {
            return "FaceVerificationPageViewed(screenName=$screenName, source=$source)"
        }
    }

    /**
     * Face verification back.
     */
    data class FaceVerificationBack(
        private val screenName: String
    ) : FacialRecognitionEvents(eventName = "face_verification_back") {

        /**
         * Nothing is ever added to this map, so this event carries an empty data map, and
         * screenName appears only in toString.
         */
        private val eventParams = mutableMapOf<String, Any>()

        override val eventData: Map<String, Any>
            get() = eventParams

        override fun toString(): String {
            return "FaceVerificationBack(screenName=$screenName)"
        }
    }

    /**
     * Face verification instruction.
     */
    data class FaceVerificationInstruction(
        private val screenName: String,
        private val instructionType: String,
    ) : FacialRecognitionEvents(eventName = "face_verification_instruction") {

        private val eventParams = mapOf(
            "screen_name" to screenName,
            "instruction_type" to instructionType
        )
        override val eventData: Map<String, Any>
            get() = eventParams

        override fun toString(): String {
            return "FaceVerificationInstruction(screenName=$screenName, instructionType=$instructionType)"
        }
    }

    /**
     * Used only by FaceVerificationPageViewed, where each entry's value is the string written
     * under "source".
     */
    enum class TriggerSource(val value: String) {
        SOURCE_LOGIN("login"),
        SOURCE_ORDER_HALL("order_hall"),
        SOURCE_ORDER_PUSH("order_push"),
    }
}
