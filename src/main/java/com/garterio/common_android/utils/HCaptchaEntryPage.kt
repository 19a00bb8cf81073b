/*
 * Lists five entry pages, whose declaration order sets each ordinal.
 */
package com.garterio.common_android.utils

enum class HCaptchaEntryPage {

    LOGIN,
    FORGET_PASSWORD,
    ACCOUNT_DELETION,
    VEHICLE_CHANGE,
    PHONE_CHANGE
}
