/*
 * Tracks hCaptcha challenges for a fixed set of use cases. start counts one use under
 * hcaptcha_usage, and finish records a duration under hcaptcha_duration together with an outcome
 * Desc. Both calls share the same city_id, os, market and usecase tags. HCaptchaError values from
 * the hCaptcha SDK are turned into a Desc through toDesc before they reach finish.
 */
package com.garterio.common_android.monitor.impl

import app.driver.AnalyticsTracker
import app.driver.BaseEventReporter
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import javax.inject.Inject
import com.hcaptcha.sdk.HCaptchaError

class HCaptchaMonitor @Inject constructor(
    tracker: AnalyticsTracker,
    private val marketInfo: DriverTripInfo,
    private val sessionInfo: DeliveryRequest,
) : BaseEventReporter(tracker) {

    enum class UseCase(val trackName: String) {
        LOGIN("login"),
        FORGET_PASSWORD("forget_password"),
        ACCOUNT_DELETION("account_deletion"),
        VEHICLE_CHANGE("vehicle_change"),
        PHONE_CHANGE("phone_change")
    }

    /**
     * These are the outcome tag values. SUCCESS alone is lowercase, while the error entries reuse
     * the SDK constant names. SUCCESS has no HCaptchaError counterpart, so toDesc never produces
     * it and it can only be passed to finish by name.
     */
    enum class Desc(val trackName: String) {
        SUCCESS("success"),
        NETWORK_ERROR("NETWORK_ERROR"),
        INVALID_DATA("INVALID_DATA"),
        CHALLENGE_ERROR("CHALLENGE_ERROR"),
        INTERNAL_ERROR("INTERNAL_ERROR"),
        SESSION_TIMEOUT("SESSION_TIMEOUT"),
        TOKEN_TIMEOUT("TOKEN_TIMEOUT"),
        CHALLENGE_CLOSED("CHALLENGE_CLOSED"),
        RATE_LIMITED("RATE_LIMITED"),
        INVALID_CUSTOM_THEME("INVALID_CUSTOM_THEME"),
        ERROR("ERROR")
    }

    fun start(useCase: UseCase) {
        sendCount("hcaptcha_usage", params = mapOf(
            "city_id" to (sessionInfo.title ?: ""),
            "os" to "android",
            "market" to marketInfo.remark,
            "usecase" to useCase.trackName,
        ))
    }

    fun finish(duration: Long, useCase: UseCase, desc: Desc) {
        // The duration is converted to Float for sendSummary, so very large Long values lose
        // precision.
        sendSummary("hcaptcha_duration", duration.toFloat(), mapOf(
            "city_id" to (sessionInfo.title ?: ""),
            "os" to "android",
            "market" to marketInfo.remark,
            "usecase" to useCase.trackName,
            "desc" to desc.trackName,
        ))
    }

    companion object {
        /**
         * Maps each SDK error one-to-one onto a Desc, e.g. HCaptchaError.RATE_LIMITED gives the
         * tag RATE_LIMITED. With no else branch, the when expression must name every HCaptchaError
         * constant for the code to compile. Because it is an extension inside the companion, it
         * has to be imported or called within HCaptchaMonitor scope.
         */
        fun HCaptchaError.toDesc(): Desc {
            return when (this) {
                HCaptchaError.NETWORK_ERROR -> Desc.NETWORK_ERROR
                HCaptchaError.INVALID_DATA -> Desc.INVALID_DATA
                HCaptchaError.CHALLENGE_ERROR -> Desc.CHALLENGE_ERROR
                HCaptchaError.INTERNAL_ERROR -> Desc.INTERNAL_ERROR
                HCaptchaError.SESSION_TIMEOUT -> Desc.SESSION_TIMEOUT
                HCaptchaError.TOKEN_TIMEOUT -> Desc.TOKEN_TIMEOUT
                HCaptchaError.CHALLENGE_CLOSED -> Desc.CHALLENGE_CLOSED
                HCaptchaError.RATE_LIMITED -> Desc.RATE_LIMITED
                HCaptchaError.INVALID_CUSTOM_THEME -> Desc.INVALID_CUSTOM_THEME
                HCaptchaError.ERROR -> Desc.ERROR
            }
        }
    }
}
