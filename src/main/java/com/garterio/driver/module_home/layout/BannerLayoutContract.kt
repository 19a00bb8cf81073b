/*
 * Defines the contract for a banner view: the data it shows, how it is shown and hidden, and who
 * hears its clicks. BannerInfo carries the content together with two status enums. Each enum turns
 * a raw integer into a constant and falls back to its first value when the integer is null or
 * unknown.
 */
package com.garterio.driver.module_home.layout

import android.view.View
import com.garterio.global.driver.domain.home.BannerResult

interface BannerLayoutContract {

    data class BannerInfo(
        val bannerType: BannerResult.BannerType,
        val bannerTitle: String,
        val bannerDescription: String,
        val isClosable: Boolean,
        @JvmField val priority: Int,
        val gracePeriodStatus: GracePeriodStatus,
        val gracePeriodActionStatus: GracePeriodActionStatus,
    ) {

        /**
         * Prints every property under a short code label instead of its name.
         */
        override fun toString(): String =
            "BannerInfo(OOoo=$bannerType, OOO0=$bannerTitle, OOOo=$bannerDescription, OO0O=$isClosable, OOoO=$priority, OoOO=$gracePeriodStatus, OOOO=$gracePeriodActionStatus)"

        enum class GracePeriodStatus(val value: Int) {
            NOT_EXPIRED(1),
            EXPIRED(2);

            companion object {
                /**
                 * Returns the constant whose value matches, for example 2 gives EXPIRED, while
                 * null or an unmatched number such as 5 gives NOT_EXPIRED.
                 */
                fun fromValue(value: Int?) = values().find { value?.let { v -> it.value == v } ?: false } ?: NOT_EXPIRED
            }
        }

        enum class GracePeriodActionStatus(val value: Int)  {
            NOT_SUBMITTED(1),
            PENDING_REVIEW(2),
            REJECTED(3);

            companion object {
                /**
                 * Matches the same way, for example 3 gives REJECTED, while null or any value
                 * outside 1 to 3 gives NOT_SUBMITTED.
                 */
                fun fromValue(value: Int?) = values().find { value?.let { v -> it.value == v } ?: false } ?: NOT_SUBMITTED
            }
        }
    }

    fun showBanner(button: BannerInfo)

    fun hideBanner()

    fun setOnBannerClickListener(listener: BannerClickListener?)

    interface BannerClickListener {
        fun onBannerClick(view: View)
    }

}
