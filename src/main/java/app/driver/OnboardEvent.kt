/*
 * Defines the onboarding analytics events as a closed set of EventDescriptor subtypes. Each
 * subtype fixes its event name through the sealed constructor and builds its own eventData map.
 * Every map has a screen_name key for where the event fires: profile, onboard_page, order_list or
 * wallet. Some maps also add the caller's flags and status strings under snake_case keys. Each map
 * is built once, when the event object is created, from the constructor values.
 */
package app.driver

/**
 * The string each subtype passes up is the eventName an EventDescriptor consumer sees, so renaming
 * a subtype leaves the reported name unchanged, while editing the literal changes it.
 */
sealed class OnboardEvent(override val eventName: String) : EventDescriptor {
    data class ProfileOnboardTapped(val isTapped : Boolean) : OnboardEvent("profile_onboard_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "profile"
            )

    }

    data class OnboardSuccessTapped(val isOnboarded : Boolean) : OnboardEvent("onboard_success_button_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "onboard_page"
            )

    }

    data class OnboardPageViewed(val isOnboarded : Boolean) : OnboardEvent("onboard_page_viewed") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "onboard_page",
                "is_onboarded" to  isOnboarded
            )

    }

    /**
     * Both strings go into the map as given, with no check. For example, OnboardItemTapped(true,
     * "a", "b") yields is_onboarded=true, onboarding_item_status="a" and onboarding_item="b", next
     * to screen_name "onboard_page".
     */
    data class OnboardItemTapped(val isOnboarded : Boolean, val onboardingItemStatus : String, val onboardingItem: String) : OnboardEvent("onboard_item_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "onboard_page",
                "is_onboarded" to  isOnboarded,
                "onboarding_item_status" to onboardingItemStatus,
                "onboarding_item" to onboardingItem
            )

    }

    data class OnboardHelpTapped(val isOnboarded : Boolean) : OnboardEvent("onboard_page_help_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "onboard_page",
                "is_onboarded" to  isOnboarded,
            )

    }

    /**
     * Unlike the other onboard_page events, this one reports grace_period_expired instead of
     * is_onboarded, and its map keys differ from the property names, so keep both in step when
     * editing.
     */
    data class OnboardPageSkipped(val isGracePeriodExpired : Boolean, val onboardingStickerStatus : String, val onboardingDepositStatus: String) : OnboardEvent("onboard_page_skipped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "onboard_page",
                "grace_period_expired" to  isGracePeriodExpired,
                "onboarding_sticker_status" to onboardingStickerStatus,
                "onboarding_deposit_status" to onboardingDepositStatus,
            )

    }

    /**
     * The expired take-order events all use screen_name "order_list", so only their event names
     * tell the viewed, tapped and closed cases apart.
     */
    data class OnboardExpiredTakeOrderClosed(val isTapped: Boolean) : OnboardEvent("onboard_expired_takeorder_closed") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "order_list"
            )
    }

    data class OnboardExpiredTakeOrderTapped(val isTapped: Boolean) : OnboardEvent("onboard_expired_takeorder_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "order_list"
            )
    }

    data class OnboardExpiredTakeOrderViewed(val isTapped: Boolean) : OnboardEvent("onboard_expired_takeorder_viewed") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "order_list"
            )
    }

    data class OnboardTooltipClosed(val isTapped: Boolean) : OnboardEvent("onboard_tooltip_closed") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "order_list"
            )
    }

    /**
     * This is the only event in this class reported against the wallet screen.
     */
    data class OnboardExpiredCashoutTapped(val isTapped: Boolean) : OnboardEvent("onboard_expired_cashout_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "wallet"
            )
    }

    data class OnboardExpiredBannerTapped(val isTapped: Boolean) : OnboardEvent("onboard_expired_banner_tapped") {
        override val eventData: Map<String, Any> = mapOf(
                "screen_name" to "order_list"
            )
    }

}
