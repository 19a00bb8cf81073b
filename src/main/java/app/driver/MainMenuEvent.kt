package app.driver

/**
 * Each subclass fixes its eventName here and supplies eventData; mapOf keeps insertion order, so
 * keys are emitted in the order written.
 */
sealed class MainMenuEvent(
    override val eventName: String,
) : EventDescriptor {
    data class ProfileTapped(val screen: String) :
        MainMenuEvent("profile_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    /**
     * The constructor argument becomes the event name, so passing a screen here changes eventName
     * rather than adding a screen_name entry; the default keeps the name "stats_tapped".
     */
    data class StatsTapped(val screen: String = "stats_tapped") : MainMenuEvent(eventName = screen) {
        /**
         * Always empty, so this event carries no data, unlike its siblings.
         */
        override val eventData: Map<String, Any> = LinkedHashMap()

        /**
         * Overrides the generated data class toString; the literal text is kept as written and
         * only screen is interpolated.
         */
        override fun toString(): String = "OO0(OOoO=$screen)"
    }

    data class MembershipTapped(val screen: String) :
        MainMenuEvent("membership_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    data class RatingTapped(val screen: String) : MainMenuEvent("rating_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    data class PersonalInfoTapped(val screen: String) :
        MainMenuEvent("personal_info_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    /**
     * Logged under "drappmenu_click", not a "_tapped" name; key tells which menu item was chosen.
     */
    data class MenuItemTapped(
        val screen: String,
        val key: String,
    ) :
        MainMenuEvent("drappmenu_click") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "key" to key
        )
    }

    data class HelpCenterTapped(val screen: String) :
        MainMenuEvent("help_center_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }

    data class StickerTapped(val screen: String) : MainMenuEvent("sticker_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )
    }
    /**
     * Both banner events send the page under "page", while the property is named pageName.
     */
    data class DepositWithdrawalRevokeDriverBannerAppear(
        val screenName: String,
        val pageName: String,
    ) : MainMenuEvent("deposit_withdrawal_revoke_driver") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "page" to pageName
        )
    }

    data class RestrictAccountBannerAppear(
        val screenName: String,
        val pageName: String,
    ) : MainMenuEvent("restricted_account_setup") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screenName,
            "page" to pageName
        )
    }

    companion object
}
