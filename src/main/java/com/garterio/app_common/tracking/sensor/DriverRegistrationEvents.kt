/*
 * Defines the analytics events for driver document registration as a sealed hierarchy of upload,
 * success and reject events, each passing its fixed event name to the parent constructor. Every
 * subclass builds its eventData map once, at construction, from its constructor properties. Enum
 * fields go in as their value strings and the other fields go in unchanged. The DropOffEvent
 * import alias names this same sealed class, so the subclasses extend it directly. Each toString
 * is written by hand and labels registrationId as regId.
 */
package com.garterio.app_common.tracking.sensor

import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents as DropOffEvent
import app.driver.EventDescriptor

/**
 * Tracking events for driver document registration.
 */
sealed class DriverRegistrationEvents(override val eventName: String) : EventDescriptor {

    companion object {}

    /**
     * Sent under the "method" key in all three events as its value string, not its enum name.
     */
    enum class Method(val value: String) {
        LIVE("live"),
        GALLERY("gallery")
    }

    /**
     * Sent under the "scenario" key, e.g. VC_CHANGE is reported as "vc_change".
     */
    enum class Scenario(val value: String) {
        REGISTRATION("registration"),
        DOCUMENT_GP("document_gp"),
        VC_CHANGE("vc_change")
    }

    /**
     * Reported only by DriverDocumentUpload, under the "recognition_type" key.
     */
    enum class RecognitionType(val value: String) {
        AUTOMATIC("automatic"),
        MANUAL("manual")
    }

    /**
     * driver_document_upload
     */
    data class DriverDocumentUpload(
        private val method: Method,
        private val documentFieldName: String,
        private val scenario: Scenario,
        private val vehicleType: String,
        private val registrationId: String,
        private val recognitionType: RecognitionType,
    ) : DropOffEvent(
        eventName = "driver_document_upload"
    ) {
        /**
         * Built eagerly, so the map is fixed at construction; registrationId is sent under the key
         * "registration_id_new".
         */
        override val eventData: Map<String, Any> = mapOf(
            "method" to method.value,
            "document_field_name" to documentFieldName,
            "scenario" to scenario.value,
            "vehicle_type" to vehicleType,
            "registration_id_new" to registrationId,
            "recognition_type" to recognitionType.value
        )

        override fun toString(): String {
            return "DriverDocumentUpload(method=$method, documentFieldName=$documentFieldName, " +
                    "scenario=$scenario, vehicleType=$vehicleType, regId=$registrationId, " +
                    "recognitionType=$recognitionType)"
        }
    }

    /**
     * driver_document_success
     */
    data class DriverDocumentSuccess(
        private val method: Method,
        private val isAiCheck: Boolean,
        private val documentFieldName: String,
        private val scenario: Scenario,
        private val vehicleType: String,
        private val photoUrl: String,
        private val registrationId: String,
        private val payload: String,
        private val duration: Long,
    ) : DropOffEvent(
        eventName = "driver_document_success"
    ) {
        /**
         * The Boolean and Long values are stored as Any alongside the strings, and duration is
         * passed through as given, with no unit conversion here.
         */
        override val eventData: Map<String, Any> = mapOf(
            "method" to method.value,
            "is_ai_check" to isAiCheck,
            "document_field_name" to documentFieldName,
            "scenario" to scenario.value,
            "vehicle_type" to vehicleType,
            "photo_url" to photoUrl,
            "registration_id_new" to registrationId,
            "payload" to payload,
            "duration" to duration,
        )

        override fun toString(): String {
            return "DriverDocumentSuccess(method=$method, isAiCheck=$isAiCheck, " +
                    "documentFieldName=$documentFieldName, scenario=$scenario, " +
                    "vehicleType=$vehicleType, photoUrl=$photoUrl, regId=$registrationId, " +
                    "payload=$payload, duration=$duration)"
        }
    }

    /**
     * driver_document_reject
     */
    data class DriverDocumentReject(
        private val method: Method,
        private val documentFieldName: String,
        private val scenario: Scenario,
        private val vehicleType: String,
        private val photoUrl: String,
        private val registrationId: String,
        private val rejectionReason: String,
        private val payload: String,
        private val duration: Long,
    ) : DropOffEvent(
        eventName = "driver_document_reject"
    ) {
        /**
         * Same keys as the success event except "is_ai_check", plus "rejection_reason", which
         * carries the caller's text unchanged.
         */
        override val eventData: Map<String, Any> = mapOf(
            "method" to method.value,
            "document_field_name" to documentFieldName,
            "scenario" to scenario.value,
            "vehicle_type" to vehicleType,
            "photo_url" to photoUrl,
            "registration_id_new" to registrationId,
            "rejection_reason" to rejectionReason,
            "payload" to payload,
            "duration" to duration
        )

        /**
         * Lists all nine properties in declaration order and shows registrationId as regId.
         */
        override fun toString(): String {
            return "DriverDocumentReject(method=$method, documentFieldName=$documentFieldName, " +
                    "scenario=$scenario, vehicleType=$vehicleType, photoUrl=$photoUrl, " +
                    "regId=$registrationId, rejectionReason=$rejectionReason, " +
                    "payload=$payload, duration=$duration)"
        }
    }

}
