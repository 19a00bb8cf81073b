/*
 * Carries a driver's onboarding state: completion and skip flags, a grace-period end value,
 * per-item key/status pairs and referral details.
 */
package com.garterio.global.driver.domain.onboarding

import java.io.Serializable

data class DriverOnboarding(
    val phoneNumber: String,
    val isOnboarded: Boolean,
    val hasOnboardingDepositItem: Boolean,
    val gracePeriodEndAt: Long,
    val didSkipOnboarding: Boolean,
    val didCompleteOnboarded: Boolean,
    val items: List<DriverItem>,
    val referralInfo: ReferralInfo
) {
    data class DriverItem(
        val key: String,
        val status: String
    ) {
        /**
         * Prints as Item(...) rather than DriverItem(...); equality and hashing still use both
         * fields.
         */
        override fun toString(): String {
            return "Item(key=$key, status=$status)"
        }
    }

    data class ReferralInfo(
        val code: String,
        val consumed: Boolean,
        val referralUrl: String,
        val ic: String,
        val referralCode: String
    ):Serializable{
        /**
         * Only code and ic go into the map, so consumed, referralUrl and referralCode never reach
         * its users.
         */
        fun toMap(): Map<String, String> {
            return mapOf(
                "code" to code,
                "ic" to ic
            )
        }
    }
}
