/*
 * Reports image-upload analytics in two ways: a duration metric sent through the inherited
 * sendSummary, and an UploadedImageInfo event type that callers build and send themselves
 * (ImageCompressHelper sends it through its tracker). Both tag their data with one use-case string
 * made from a UseCase track name and a Service name joined by an underscore. reportUploadDuration
 * also adds the city title and market remark, read from the injected providers at call time, and a
 * fixed OS value.
 */
package com.garterio.common_android.monitor.impl.image_upload

import app.driver.AnalyticsTracker
import app.driver.BaseEventReporter
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.EventDescriptor
import javax.inject.Inject

class ImageUploadMonitor @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val marketProvider: DriverTripInfo,
    private val cityProvider: DeliveryRequest,
) : BaseEventReporter(analyticsTracker) {

    /**
     * The private constructor means only subclasses nested in this body can exist, and each one
     * fixes its own event name.
     */
    sealed class ImageUploadEvent private constructor(
        override val eventName: String,
    ) : EventDescriptor {

        data class UploadedImageInfo(
            val sizeBeforeCompress: Int,
            val sizeAfterCompress: Int,
            val widthBeforeCompress: Int,
            val widthAfterCompress: Int,
            val heightBeforeCompress: Int,
            val heightAfterCompress: Int,
            val service: Service,
            val useCase: UseCase,
        ) : ImageUploadEvent("dev_uploaded_image_info") {
            /**
             * Built once when the event is created, so the map always matches the constructor
             * values; for example, NORMAL_POD_PHOTO with LUNA gives the use-case value
             * normal_pod_photo_luna.
             */
            override val eventData: Map<String, Any> = mapOf(
                PARAM_SIZE_BEFORE_COMPRESS to sizeBeforeCompress,
                PARAM_SIZE_AFTER_COMPRESS to sizeAfterCompress,
                PARAM_WIDTH_BEFORE_COMPRESS to widthBeforeCompress,
                PARAM_WIDTH_AFTER_COMPRESS to widthAfterCompress,
                PARAM_HEIGHT_BEFORE_COMPRESS to heightBeforeCompress,
                PARAM_HEIGHT_AFTER_COMPRESS to heightAfterCompress,
                PARAM_USE_CASE to "${useCase.trackName}_${service.serviceName}",
            )
        }
    }

    fun reportUploadDuration(
        service: Service,
        useCase: UseCase,
        duration: Long,
    ) {
        sendSummary(
            eventName = METRIC_UPLOAD_IMAGE_DURATION,
            value = duration.toFloat(),
            params = mapOf(
                PARAM_CITY_ID to (cityProvider.title ?: ""),
                PARAM_OS to "android",
                PARAM_MARKET to marketProvider.remark,
                PARAM_USE_CASE to "${useCase.trackName}_${service.serviceName}"
            ),
        )
    }

    /**
     * trackName, not the constant name, is what reaches analytics, and the two can differ:
     * DRIVER_STICKER_CHECK sends sticker_check_photo.
     */
    enum class UseCase(
        val trackName: String,
    ) {
        NORMAL_LOADING("normal_loading"),
        NORMAL_POD_PHOTO("normal_pod_photo"),
        NORMAL_POD_SIGN("normal_pod_sign"),
        SAME_DAY_LOADING("same_day_loading"),
        SAME_DAY_POD_PHOTO("same_day_pod_photo"),
        SAME_DAY_POD_SIGN("same_day_pod_sign"),
        IM_CHAT("im_chat"),
        INFRACTION_APPEAL("infraction_appeal"),
        ADDITIONAL_FEE("additional_fee"),
        FACIAL_RECOGNITION_PHOTO("facial_recognition_photo"),
        DRIVER_KIT_CHECK("driver_kit_check"),
        DRIVER_REGISTRATION("driver_registration"),
        DRIVER_STICKER_CHECK("sticker_check_photo"),
        DRIVER_REJECT_ORDER("driver_reject_order")
    }

    /**
     * serviceName becomes the suffix of the combined use-case string.
     */
    enum class Service(
        val serviceName: String,
    ) {
        LUNA("luna"),
        UIMG("uimg"),
    }

    /**
     * Parameter keys shared by the duration metric and the UploadedImageInfo event; PARAM_USE_CASE
     * carries the same combined value in both.
     */
    companion object {
        private const val METRIC_UPLOAD_IMAGE_DURATION = "upload_image_duration"

        private const val PARAM_CITY_ID = "city_id"
        private const val PARAM_OS = "os"
        private const val PARAM_MARKET = "market"
        private const val PARAM_USE_CASE = "usecase"
        private const val PARAM_SIZE_BEFORE_COMPRESS = "size_before_compress"
        private const val PARAM_SIZE_AFTER_COMPRESS = "size_after_compress"
        private const val PARAM_WIDTH_BEFORE_COMPRESS = "width_before_compress"
        private const val PARAM_WIDTH_AFTER_COMPRESS = "width_after_compress"
        private const val PARAM_HEIGHT_BEFORE_COMPRESS = "height_before_compress"
        private const val PARAM_HEIGHT_AFTER_COMPRESS = "height_after_compress"
    }
}
