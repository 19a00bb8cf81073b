package com.garterio.global.driver.domain.notification

/**
 * The kinds of push notification that a screen can subscribe to and that the dialog handlers and
 * displayers are keyed by; the name doubles as the tag of the dialog each one shows.
 */
enum class PushNotificationType {
    NOTIFICATION_ORDER_EDIT_BY_USER,
    NOTIFICATION_ORDER_EDIT_BY_CS,
    NOTIFICATION_PENALTY_CHANGED,
    NOTIFICATION_BUNDLE_ORDER_CANCEL,
    NOTIFICATION_PAIRED_ORDER_CANCEL,
    NOTIFICATION_ORDER_CANCEL,
    NOTIFICATION_VEHICLE_CHANGE_APPROVED,
    NOTIFICATION_VEHICLE_CHANGE_REJECTED,
    NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED,
    NOTIFICATION_AVIRA_ERROR,
    NOTIFICATION_DRIVER_FLEET,
    NOTIFICATION_AUTO_COMPLETE,
    NOTIFICATION_ASSIGN_ORDER,
}
