/*
 * Holds registration inputs: optional referral info, an optional URL, and whether the OLD or NEW
 * registration version applies.
 */
package com.garterio.driver.login.login

import com.garterio.lib_common.utils.MmpDeepLinkInfo

data class Registration(
    val referralInfo: MmpDeepLinkInfo.MmpReferralInfo?,
    val version: RegistrationVersion,
    val url: String?
) {
    enum class RegistrationVersion {
        OLD,
        NEW
    }
}
