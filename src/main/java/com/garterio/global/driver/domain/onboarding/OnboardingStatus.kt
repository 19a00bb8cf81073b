/*
 * Holds onboarding status for display, with a title, skip label, description, typed items and
 * referral details. Item keys are parsed from strings into the Key enum, and unmatched strings
 * fall back to UNKNOWN.
 */
package com.garterio.global.driver.domain.onboarding

data class OnboardingStatus(
    val isOnboarded: Boolean,
    val gracePeriodEndAt: Long,
    val phoneNumber: String,
    @JvmField val title: String,
    val skipOption: SkipOption,
    val description: String,
    val items: List<OnboardingItem>,
    val referralInfo: StatusReferralInfo
) {

    /**
     * The printed labels are the short tokens shown, not the property names, so log readers must
     * map each one back by position.
     */
    override fun toString(): String {
        return "OnboardingStatus(OOoO=$isOnboarded, OOOo=$gracePeriodEndAt, OO00=$phoneNumber, OOO0=$title, " +
            "OO0O=$skipOption, OoOO=$description, OOOO=$items, OOoo=$referralInfo)"
    }

    data class SkipOption(
        val displayLabel: String
    )

    data class StatusReferralInfo(
        val code: String,
        val ic: String,
        val consumed: Boolean,
        val referralUrl: String,
        val referralCode: String
    ) {
        /**
         * Prints as ReferralInfo(...) rather than StatusReferralInfo(...).
         */
        override fun toString(): String {
            return "ReferralInfo(code=$code, ic=$ic, consumed=$consumed, referralUrl=$referralUrl, " +
                "referralCode=$referralCode)"
        }
    }

    data class OnboardingItem(
        val subtitle: String,
        val type: String,
        val title: String,
        val key: Key,
        val url: String,
        val status: String,
        val attributes: ItemAttributes
    ) {
        enum class Key(val value: String) {
            UNKNOWN(""),
            STICKER("STICKER"),
            DEPOSIT("DEPOSIT");

            companion object {
                /**
                 * Matching is exact and case-sensitive. For example, "DEPOSIT" gives DEPOSIT,
                 * while "deposit" or null gives UNKNOWN. An empty string matches UNKNOWN's own
                 * value.
                 */
                fun fromValue(value: String?): Key {
                    return entries.find { it.value == value } ?: UNKNOWN
                }
            }
        }

        data class ItemAttributes(
            val month: String,
            val year: String,
            val day: String
        ) {
            /**
             * Prints as Attributes(...), with the date parts as raw strings in month, year, day
             * order.
             */
            override fun toString(): String {
                return "Attributes(month=$month, year=$year, day=$day)"
            }
        }
    }
}
