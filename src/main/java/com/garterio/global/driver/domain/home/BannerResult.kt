package com.garterio.global.driver.domain.home

data class BannerResult(
    @JvmField val enabled: Boolean,
    val type: BannerType,
    val title: String,
    val subtitle: String,
    @JvmField val iconUrl: String,
    @JvmField val imageUrl: String,
    @JvmField val actionUrl: String,
    @JvmField val deepLink: String,
    @JvmField val ctaText: String,
    @JvmField val description: String,
    @JvmField val dismissible: Boolean,
    val buttonText: String,
    val link: String,
    val priority: Int,
    val displayOrder: Int,
    val startTime: Int,
    val endTime: Int,
    val version: Int,
    /**
     * The grace-period banner's state (1 is active), its remaining action count, its sub-type (2
     * is a document under review), the days of that review and the banner's click URL, as
     * OnboardingStatusUseCase reads them; a banner of another type leaves them at these defaults.
     */
    val state: Int = 0,
    val count: Int = 0,
    val subType: Int = 0,
    val days: Int = 0,
    val url: String = "",
) {

    // Labels are fixed and do not follow the property names.
    override fun toString(): String {
        return "BannerResult(Oo0O=$enabled, OO0O=$type, OOOO=$title, OO00=$subtitle, OoOO=$iconUrl, OOo0=$imageUrl" +
            ", OO0o=$actionUrl, OOoo=$deepLink, OOO0=$ctaText, OOOo=$description, OoOo=$dismissible, O0OO=$buttonText" +
            ", OOoO=$link, O0Oo=$priority, Ooo0=$displayOrder, OoO0=$startTime, Oooo=$endTime, OooO=$version)"
    }

    /**
     * Codes are matched by the value field, not by position, so reordering entries is harmless but
     * changing a number changes what fromValue returns.
     */
    enum class BannerType(val value: Int) {
        NOT_DISPLAY(0),
        PAY_DEPOSIT(1),
        MEMBER_REWARD(2),
        BECOME_MEMBERSHIP(3),
        MEMBERSHIP_ABOUT_TO_EXPIRE(4),
        PENDING_DEPOSIT(5),
        DEPOSIT_IN_PROCESS(6),
        LOCATION_INSIGHT(8),
        ONBOARDING_EXPIRED(9),
        DRIVER_BAG_BENEFITS(10),
        DRIVER_BAG_PHOTO_REJECTED(11),
        /**
         * Negative, so it stays distinct from BANGLADESH_BALANCE_REACHING_THRESHOLD, which uses
         * 12.
         */
        BATTERY_SAVE_MODE(-12),
        BANGLADESH_BALANCE_REACHING_THRESHOLD(12),
        BANGLADESH_BALANCE_BELOW_THRESHOLD(13),
        STICKER_RETENTION(14),
        STICKER_RESUBMIT_PHOTO(15),
        STATUS_AT_RISK(16),
        GRACE_PERIOD(17),
        DEPOSIT_WITHDRAWAL_IN_PROGRESS(18),
        COMPLETE_ACCOUNT_SETUP(19),
        BECOME_RIDE_ORDER_DRIVER(20),
        REGISTRATION_RIDE_ORDERS_FAILED(21),
        RH_VIRTUAL_TRAINING_REQUIRED(22),
        INSUFFICIENT_FLEET_WALLET_CAUTION(23),
        INSUFFICIENT_FLEET_WALLET_WARNING(24),
        RH_VIRTUAL_TRAINING_PENDING(25);


        companion object {
            fun fromValue(value: Int?): BannerType {
                // Null or any code without an entry falls back to NOT_DISPLAY; for example, 7 has
                // no entry and maps to NOT_DISPLAY.
                return entries.firstOrNull { it.value == value } ?: NOT_DISPLAY
            }

        }
    }

    companion object
}
