/*
 * Groups tracking constants in nested enums, each constant carrying the string that callers send
 * in its place. No logic lives here; the enums only pair names with their string values.
 */
package com.garterio.app_common.tracking

class SensorsDataAction {
    /**
     * The empty companion object lets other code declare extension functions that are called as
     * SensorsDataAction.someFunction().
     */
    companion object {}

    /**
     * Each string puts the photo count first, so ONE_PHOTO_UPDATED maps to "1photo_updated".
     */
    enum class LoadingSource(val rawValue: String) {
        ONE_PHOTO_UPDATED("1photo_updated"),
        TWO_PHOTO_UPDATED("2photo_updated"),
        THREE_PHOTO_UPDATED("3photo_updated"),
        FOUR_PHOTO_UPDATED("4photo_updated")
    }

    enum class OnOffDutySource(val rawValue: String) {
        ON_DUTY("on_duty"),
        OFF_DUTY("off_duty"),
        MAIL_BOX("mailbox_tapped"),
        SET_TARGET("set_target_tapped")
    }

    /**
     * The string property here is named fromSource, not rawValue, so callers read a different
     * property name than in the other enums.
     */
    enum class OnboardingDepositFromSource(val fromSource: String) {
        LOGIN("firstlogin"),
        HOME_PAGE_BANNER("homepagebanner"),
        WALLET("walletpage"),
        TAKE_ORDER("takeorder"),
        ORDER_PUSH("orderpush"),
        CASH_OUT("cashout"),
        FIRST_ORDER("firstorder")
    }

    /**
     * The trailing comma after the only constant is legal Kotlin and lets new sources be added one
     * per line.
     */
    enum class TakeOrderSource(val rawValue: String) {
        PULL_TO_REFRESH("pull_to_refresh"),
    }

    /**
     * The property here is named eventName; most values end in "_tapped" or describe the
     * leave-filter reminder dialog.
     */
    enum class OrderFilterSource(val eventName: String) {
        REMOVE_FILTER("remover_filter_tapped"),
        FILTER_EXIT("filter_exit_tapped"),
        FILTER("filter_tapped"),
        LEAVE_DIALOG_VIEWED("filter_exit_reminder_viewed"),
        LEAVE_DIALOG_STAY("filter_exit_reminder_stay"),
        LEAVE_DIALOG_CONFIRMED("filter_exit_reminder_confirmed"),
        FILTER_RESET("filter_reset_tapped"),
        FILTER_APPLY("filter_apply_tapped"),
        STICKER_FILTER_BANNER("sticker_filter_banner_tapped"),
        DRIVER_BAG_FILTER_BANNER("driverbag_filter_banner_tapped"),
        FILTER_IMMEDIATE_PICK_UP("filter_immediate_pickup_tapped"),
        FILTER_IMMEDIATE_DROP_OFF("filter_immediate_dropoff_tapped"),
        FILTER_IMMEDIATE_PICK_UP_RESET("filter_immediate_pickup_reset_tapped"),
        FILTER_IMMEDIATE_DROP_OFF_RESET("filter_immediate_dropoff_reset_tapped"),
        FILTER_SCHEDULED_PICK_UP("filter_scheduled_pickup_tapped"),
        FILTER_SCHEDULED_DROP_OFF("filter_scheduled_dropoff_tapped"),
        FILTER_SCHEDULED_PICK_UP_RESET("filter_scheduled_pickup_reset_tapped"),
        FILTER_SCHEDULED_DROP_OFF_RESET("filter_scheduled_dropoff_reset_tapped")
    }
}
