/*
 * Defines a sealed set of analytics events. Each subclass passes a fixed event name to the private
 * constructor and builds its `eventData` map from its constructor values. The map is built once,
 * when the object is created, and consumers then read `eventName` and `eventData` through
 * `EventDescriptor`. Null inputs are replaced with `"0"` or `""` so every map value is a non-null
 * `Any`. Some optional keys are added only when their input has content, so the set of keys can
 * differ between two instances of the same event.
 */
package app.driver

/**
 * Analytics Events
 */
sealed class AnalyticsEvent2 private constructor(open override val eventName: String) : EventDescriptor {

    /**
     * Has no members, but still gives `AnalyticsEvent2.Companion` a name that companion extension
     * functions can be declared on.
     */
    companion object

    data class BannerClicked(
        private val bannerType: String,
        private val missionId: String?,
        private val taskId: String?,
        private val isOnDuty: Boolean
    ) : AnalyticsEvent2("banner_clicked") {
        /**
         * Null ids become the string `"0"` rather than being left out, so all four keys are always
         * present. For example, `missionId = null` and `taskId = "t1"` give mission_id `"0"` and
         * task_id `"t1"`. `onduty_toggle` holds the `Boolean` itself, not text.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "banner_type" to bannerType,
            "mission_id" to (missionId ?: "0"),
            "task_id" to (taskId ?: "0"),
            "onduty_toggle" to isOnDuty,
        )
    }

    /**
     * Sends the same four keys and defaults as `BannerClicked` under a different event name, so a
     * change to one payload likely belongs in both.
     */
    data class BannerViewed(
        private val bannerType: String,
        private val missionId: String?,
        private val taskId: String?,
        private val isOnDuty: Boolean
    ) : AnalyticsEvent2("banner_viewed") {
        override val eventData: Map<String, Any> = mutableMapOf(
            "banner_type" to bannerType,
            "mission_id" to (missionId ?: "0"),
            "task_id" to (taskId ?: "0"),
            "onduty_toggle" to isOnDuty
        )
    }

    data class StartApp(
        private val type: String?,
        private val action: String?,
        private val cpuArch: String?
    ) : AnalyticsEvent2("drappstart") {
        /**
         * `start_type` and `cpu_arch` are always present, with `""` for null.
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>(
            "start_type" to (type ?: ""),
            "cpu_arch" to (cpuArch ?: "")
        ).apply {
            // `isNullOrEmpty` smart-casts `action` to `String` here, so both null and `""` are
            // skipped. `action = "open"` gives a three-entry map; `action = ""` gives two.
            if (!action.isNullOrEmpty()) put("push_action", action)
        }
    }

    data class SlideOrder(
        private val orderId: String?,
        private val locationString: String,
    ) : AnalyticsEvent2("drapporder_03") {
        /**
         * `locationString` is sent exactly as the caller formatted it, and a null `orderId`
         * becomes `""`.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "drapporder_coordinates" to locationString,
            "order_id" to (orderId ?: "")
        )
    }

    data class OnFakeClick(
        private val activityName: String,
        private val coordinate: String,
        private val phoneMd5: String,
        private val brand: String,
    ) : AnalyticsEvent2("plugin_detection_submitted") {
        /**
         * All four values are required and sent unchanged; `phoneMd5` is stored as given, with no
         * hashing in this class.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "activity_name" to activityName,
            "coordinates" to coordinate,
            "phone_md5" to phoneMd5,
            "brand" to brand
        )
    }

    data class ClickToMap(
        private val enterType: String?, // 地图入口类型
        private val addrType: String?,
        private val orderId: String?, // 订单id
        private val selMapType: String?
    ) : AnalyticsEvent2("drapporder_08") {
        /**
         * The three base keys are always present, with null mapped to `""`.
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>(
            "order_id" to (orderId ?: ""),
            "map_enter" to (enterType ?: ""),
            "map_click_poi" to (addrType ?: "")
        ).apply {
            // An empty `selMapType` is treated like null, so `map_type` is either a non-empty
            // value or missing.
            if (!selMapType.isNullOrEmpty()) {
                put("map_type", selMapType)
            }
        }
    }

    // region Earnings

    data class BalanceBelowThresholdBannerTapped(private val balance: String):
        AnalyticsEvent2("wallet_balance_warning_banner_tapped") {
        /**
         * `screen_name` is fixed to `"order_list"` whatever screen raised the event, and the
         * balance text is passed through unformatted.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to "order_list",
            "wallet_balance" to balance
        )
    }

    data class BalanceReachingThresholdBannerTapped(private val balance: String):
        AnalyticsEvent2("wallet_balance_alert_banner_tapped") {
        /**
         * Same payload as `BalanceBelowThresholdBannerTapped`; only the event name tells the two
         * banners apart.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to "order_list",
            "wallet_balance" to balance
        )
    }

    // endregion

    // region Order Deliver

    data class OrderDetailPageTips(
        private val buttonType: String?,
        private val orderUuid: String?,
        private val eventType: String?,
        private val tipsType: String?,
        private val latLng: String,
    ) : AnalyticsEvent2("tips") {
        /**
         * `tips_time` is whole seconds, from integer division of the provider's milliseconds,
         * taken when this object is constructed rather than when it is sent. For example,
         * 1_700_000_123_456 ms becomes 1_700_000_123, and the value is a `Long`.
         */
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>(
            "tips_coordinates" to latLng,
            "order_id" to (orderUuid ?: ""),
            "tips_time" to TimeProviderAccess.getCurrentTimeProvider().currentTimeMillis() / 1000,
            "tips_type" to (tipsType ?: "")
        ).apply {
            // `button_type` and `event_type` are each added only when non-empty, so the map holds
            // four to six entries.
            if (!buttonType.isNullOrEmpty()) {
                put("button_type", buttonType)
            }
            if (!eventType.isNullOrEmpty()) {
                put("event_type", eventType)
            }
        }
    }

    data class HelpTapped(
        private val screenName: String,
        private val appealStatus: String?,
        private val driverCancelGracePeriod: String,
    ) : AnalyticsEvent2("help_tapped") {
        override val eventData: Map<String, Any> = mutableMapOf<String, Any>(
            "screen_name" to screenName,
            "driver_cancel_grace_period" to driverCancelGracePeriod
        ).apply {
            // Unlike the `isNullOrEmpty` checks elsewhere, only null is excluded here, so an empty
            // `appealStatus` is still sent as an empty `appeal_status`.
            appealStatus?.let {
                put("appeal_status", appealStatus)
            }
        }
    }

    data class SpecificUserCalled(
        private val screenName: String,
        private val orderStatus: Int,
        private val numberType: String
    ): AnalyticsEvent2("specific_user_called") {
        /**
         * `order_status` stays an `Int` in the map, while `number_type` stays a string.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName,
            "order_status" to orderStatus,
            "number_type" to numberType
        )
    }

    data class UserChatted(
        private val screenName: String,
        private val withinGracePeriod: String
    ): AnalyticsEvent2("user_chatted") {
        /**
         * `withinGracePeriod` is a `String`, not a `Boolean`, so the caller chooses its textual
         * form.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName,
            "within_grace_period" to withinGracePeriod
        )
    }

    data class UserCalled(
        private val screenName: String,
        private val numberType: String
    ): AnalyticsEvent2("user_called") {
        /**
         * No defaults are needed because both values are non-null.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName,
            "number_type" to numberType
        )
    }

    // endregion

    // region SMS Masking

    data class MaskingPageButtonTapped(
        private val orderStatus: Int,
        private val screenName: String
    ) : AnalyticsEvent2("masking_tapped") {
        /**
         * `MaskingPageButtonTapped` and `MaskingPageViewed` share the same two keys, with
         * `order_status` kept as an `Int`.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "order_status" to orderStatus,
            "screen_name" to screenName
        )
    }

    data class MaskingPageViewed(
        private val orderStatus: Int,
        private val screenName: String
    ) : AnalyticsEvent2("masking_page_viewed") {
        /**
         * Same keys as `MaskingPageButtonTapped`; only the event name differs.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "order_status" to orderStatus,
            "screen_name" to screenName
        )
    }

    // endregion

    // region Navigation Events

    data class NavigationDropoff(
        private val screenName: String
    ): AnalyticsEvent2("navigation_dropoff") {
        /**
         * The navigation events carry only the screen name, plus the chosen map app for
         * `NavigationMapSelect`.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName
        )
    }

    data class NavigationMapSelect(
        private val screenName: String,
        private val mapApp: String
    ): AnalyticsEvent2("navigation_map_select") {
        /**
         * `mapApp` is sent as the caller's string with no checking against a known list.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName,
            "map_app" to mapApp
        )
    }

    data class NavigationPickUp(
        private val screenName: String
    ): AnalyticsEvent2("navigation_pickup") {
        /**
         * Same single-key payload as `NavigationDropoff` under its own event name.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName
        )
    }

    // endregion

    // region Back Button

    data class AppealFormBackButtonTapped(
        private val screenName: String
    ): AnalyticsEvent2("appeal_form_back_btn") {
        /**
         * The appeal form has its own back-button event name, separate from
         * `BackButtonTappedDefault`.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName
        )
    }

    data class BackButtonTappedDefault(
        private val screenName: String
    ): AnalyticsEvent2("back_button_tapped") {
        /**
         * Covers back taps that have no dedicated event; only the screen name tells the sources
         * apart.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to screenName
        )
    }

    // endregion

    // region Record Request
    data class CanceledOrderAppealTapped(
        private val status: String,
    ): AnalyticsEvent2("record_request_review_tapped") {
        /**
         * `screen_name` is fixed to `"order_record"`, and `status` is sent as `appeal_status`
         * unchanged.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "screen_name" to "order_record",
            "appeal_status" to status
        )
    }
    // endregion

    // region Sticker Retention
    data class StickerBannerTapped(
        private val bannerType: Int,
        private val bannerMsg: String?,
        private val bannerTitle: String?,
        private val bannerClickUrl: String?
    ): AnalyticsEvent2("sticker_retention_banner_tapped") {
        /**
         * `banner_type` stays an `Int`, and each null text field becomes `""`, so all four keys
         * are always present.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "banner_type" to bannerType,
            "banner_message" to (bannerMsg ?: ""),
            "banner_title" to (bannerTitle ?: ""),
            "banner_click_url" to (bannerClickUrl ?: "")
        )
    }

    data class StickerBannerViewed(
        private val bannerType: Int,
        private val bannerMsg: String?,
        private val bannerTitle: String?,
        private val bannerClickUrl: String?
    ): AnalyticsEvent2("sticker_retention_banner_viewed") {
        /**
         * Same payload as `StickerBannerTapped`; only the event name separates viewing from
         * tapping.
         */
        override val eventData: Map<String, Any> = mutableMapOf(
            "banner_type" to bannerType,
            "banner_message" to (bannerMsg ?: ""),
            "banner_title" to (bannerTitle ?: ""),
            "banner_click_url" to (bannerClickUrl ?: "")
        )
    }

    // endregion
}
