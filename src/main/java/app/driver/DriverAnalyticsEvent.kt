package app.driver

import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.lib_common.utils.GlobalUtils

/**
 * Driver client (DSC – Driver Service Center) analytics event definitions.
 * Required params: screen_name; account_status, quality_level,
 * infraction_* where specified. For account_status and quality_level, send empty string when absent.
 * Event data is built once, when the event is created.
 */
sealed class DriverAnalyticsEvent(override val eventName: String) : EventDescriptor {

    /**
     * Helper method to get driver account info from repository.
     */
    private fun getDriverAccountInfo(): DriverAccountInfoResult? {
        // Looks up the repository through the app component on every call, so each event pays a
        // fresh lookup per helper that calls this.
        return GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext())
            .driverAccountRepository()
            .getDriverAccountInfo()
    }

    /**
     * Helper method to get account status text from driver account info.
     * Returns empty string if account status is unknown.
     *
     * Priority:
     * 1. Account status 2 -> "banned temporarily"
     * 2. Account status 3 -> "banned permanently"
     * 3. Any other status with scoreLevel > 0 -> "normal"
     * 4. Otherwise -> empty string
     */
    protected fun getAccountStatusText(): String {
        // The ban checks come first, so a banned driver reports a ban even when scoreLevel is
        // positive. A null account info falls through to the empty string.
        val accountInfo = getDriverAccountInfo()
        return when {
            // The null check is repeated in each branch because the safe call on the last branch
            // already treats null as "not normal".
            accountInfo != null && accountInfo.accountStatus == 2 -> "banned temporarily"
            accountInfo != null && accountInfo.accountStatus == 3 -> "banned permanently"
            // Return "normal" only when scoreLevel > 0
            accountInfo?.driverQuality?.scoreLevel?.let { it > 0 } == true -> "normal"
            else -> ""
        }
    }

    /**
     * Helper method to get quality level text from driver account info.
     * Returns empty string if quality level is unknown.
     */
    fun getQualityLevelText(): String {
        // Makes its own repository lookup, so an event that also calls getAccountStatusText reads
        // the account info twice and the two values could come from different reads.
        val accountInfo = getDriverAccountInfo()
        return when {
            // Only scoreLevel values 1 to 5 map to a label. Zero, negative, above 5 or a missing
            // driverQuality all give the empty string, so the key is still sent.
            accountInfo != null && accountInfo.driverQuality?.scoreLevel == 1 -> "Excellent"
            accountInfo != null && accountInfo.driverQuality?.scoreLevel == 2 -> "Good"
            accountInfo != null && accountInfo.driverQuality?.scoreLevel == 3 -> "Fair"
            accountInfo != null && accountInfo.driverQuality?.scoreLevel == 4 -> "Poor"
            accountInfo != null && accountInfo.driverQuality?.scoreLevel == 5 -> "At Risk"
            else -> ""
        }
    }

    /**
     * Profile indicator tapped (profile_indicator_tapped).
     */
    data class ProfileIndicatorTappedEvent(
        private val screen: String
    ) : DriverAnalyticsEvent("profile_indicator_tapped") {
        /**
         * Built in the initializer, so account status and quality level are taken when the event
         * is constructed, not when it is sent. An event created before the account info loads
         * keeps empty strings.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "account_status" to getAccountStatusText(),
            "quality_level" to getQualityLevelText()
        )

        /**
         * Prints only the screen, so two events that print alike can still carry different account
         * status or quality level.
         */
        override fun toString(): String = "ProfileIndicatorTapped(screen=$screen)"
    }

    /**
     * Quality bar tapped (quality_bar_tapped).
     */
    data class QualityBarTappedEvent(
        private val screen: String
    ) : DriverAnalyticsEvent("quality_bar_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "account_status" to getAccountStatusText(),
            "quality_level" to getQualityLevelText()
        )

        override fun toString(): String = "QualityBarTapped(screen=$screen)"
    }

    /**
     * Level banner tapped (level1_banner_tapped).
     */
    data class Level1BannerTappedEvent(
        private val screen: String
    ) : DriverAnalyticsEvent("level1_banner_tapped") {
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "account_status" to getAccountStatusText(),
            "quality_level" to getQualityLevelText()
        )

        override fun toString(): String = "Level1BannerTapped(screen=$screen)"
    }

    /**
     * At-risk profile banner tapped (atrisk_profile_banner_tapped).
     */
    data class AtRiskBannerTappedEvent(
        private val screen: String
    ) : DriverAnalyticsEvent("atrisk_profile_banner_tapped") {
        /**
         * Sends only screen_name, with no account status or quality level keys.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen
        )

        override fun toString(): String = "AtRiskBannerTapped(screen=$screen)"
    }

    /**
     * Personalised message tapped (personalised_message_tapped).
     */
    data class PersonalisedMessageTappedEvent(
        private val screen: String,
        private val infractionCategory: Int,
        private val infractionReason: String,
        private val infractionName: String,
        private val infractionIndicators: Int,
        private val infractionGrade: Int
    ) : DriverAnalyticsEvent("personalised_message_tapped") {
        /**
         * Infraction values are passed in by the caller. Only the account fields are read from the
         * repository, once, at construction.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "account_status" to getAccountStatusText(),
            "quality_level" to getQualityLevelText(),
            "infraction_category" to infractionCategory,
            "infraction_reason" to infractionReason,
            "infraction_name" to infractionName,
            "infraction_indicators" to infractionIndicators,
            "infraction_grade" to infractionGrade
        )

        override fun toString(): String =
            "PersonalisedMessageTapped(screen=$screen, infractionCategory=$infractionCategory, " +
                "infractionReason=$infractionReason, infractionName=$infractionName, " +
                "infractionIndicators=$infractionIndicators, infractionGrade=$infractionGrade)"
    }

    /**
     * Contact us button tapped (suspended_banned_contact_us_button_tapped).
     */
    data class ContactButtonTappedEvent(
        private val screen: String
    ) : DriverAnalyticsEvent("suspended_banned_contact_us_button_tapped") {
        /**
         * Sends only screen_name and makes no repository lookup.
         */
        override val eventData: Map<String, Any> = mapOf("screen_name" to screen)

        override fun toString(): String = "ContactButtonTapped(screen=$screen)"
    }

    /**
     * FAQ link tapped (dsc_faq_link_tapped).
     */
    data class FaqLinkTappedEvent(
        private val screen: String,
        private val isRestricted: Boolean
    ) : DriverAnalyticsEvent("dsc_faq_link_tapped") {
        /**
         * The account_status key holds either "Restricted" or the quality level label, not
         * getAccountStatusText. When isRestricted is false and the quality level is unknown, the
         * value is the empty string.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "account_status" to if (isRestricted) "Restricted" else getQualityLevelText()
        )

        override fun toString(): String = "FaqLinkTapped(screen=$screen, isRestricted=$isRestricted)"
    }

    /**
     * Quality detail viewed (quality_detail_viewed).
     */
    data class QualityDetailViewedEvent(
        private val screen: String,
        private val numberOfInfraction: Int
    ) : DriverAnalyticsEvent("quality_detail_viewed") {
        /**
         * number_of_infraction is sent as given. Zero is passed through unchanged.
         */
        override val eventData: Map<String, Any> = mapOf(
            "screen_name" to screen,
            "account_status" to getAccountStatusText(),
            "quality_level" to getQualityLevelText(),
            "number_of_infraction" to numberOfInfraction
        )

        override fun toString(): String = "QualityDetailViewed(screen=$screen, numberOfInfraction=$numberOfInfraction)"
    }
}
