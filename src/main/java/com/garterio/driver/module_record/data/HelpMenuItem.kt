/*
 * Lists the help menu actions; @Parcelize makes each value Parcelable, so one can be put in a
 * Bundle or Intent.
 */
package com.garterio.driver.module_record.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class HelpMenuItem: Parcelable {
    CANCEL_ORDER,
    SETTLED_PAYMENT,
    USER_UNREACHABLE,
    HELP_CENTER,
    LIVE_CHAT,
    CANCELLATION_APPEAL,
    EMERGENCY_CALL,
}
