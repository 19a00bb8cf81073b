package com.garterio.global.driver.domain.home

import java.io.Serializable

/**
 * What a tap on a home banner returns: the banner's type and its payload, which for the grace
 * period banner carries the documents still to be sent.
 */
data class BannerClickResult(
    val bannerType: BannerResult.BannerType,
    val payload: BannerPayload,
) {

    data class BannerPayload(
        val clickNo: Int,
        val gracePeriod: GracePeriod?,
    ) {
        /** The grace period, under the name the grace period screen's view model reads. */
        val payload: GracePeriod? get() = gracePeriod
    }

    /** Passed to the grace period screen as a serializable argument. */
    data class GracePeriod(
        val title: String,
        val description: String,
        val remainingActions: List<RemainingAction>,
    ) : Serializable

    data class RemainingAction(
        val tips: String,
        val title: String,
        val url: String,
        val status: STATUS,
    ) : Serializable {

        enum class STATUS(val value: Int) {
            PENDING(1),
            EXPIRED(2),
            SUBMITTED(3);

            companion object {
                /** An unknown code or null gives PENDING. */
                @JvmStatic
                fun fromValue(value: Int?): STATUS = entries.firstOrNull { it.value == value } ?: PENDING
            }
        }
    }
}
