/*
 * Defines the sticker banner analytics events as a sealed TrackingEvent hierarchy. The three
 * subclasses differ only in the fixed event name they pass to the base constructor, and each
 * records just "screen_name" in eventData.
 */
package app.driver

sealed class StickerBannerEvent(override val eventName: String): TrackingEvent {
    /**
     * The empty companion object lets extension functions be declared on
     * StickerBannerEvent.Companion.
     */
    companion object;

    data class IncomeBreakdownStickerAcquisitionBanner(val screenName: String) :
        StickerBannerEvent("income_breakdown_sticker_acquisition_banner") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class IncomeStatisticsStickerAcquisitionBanner(val screenName: String) :
        StickerBannerEvent("income_statistics_sticker_acquisition_banner") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }

    data class IncomeStatisticsStickerRetentionBanner(val screenName: String) :
        StickerBannerEvent("income_statistics_sticker_retention_banner") {

        override val eventData: Map<String, Any?> = mapOf(
            "screen_name" to screenName
        )
    }
}
