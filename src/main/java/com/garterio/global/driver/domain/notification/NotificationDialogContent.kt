package com.garterio.global.driver.domain.notification

import kotlinx.serialization.Serializable

/**
 * Texts and behaviour of the dialog a push notification shows. A button whose text is empty, or
 * that is not enabled, is not shown.
 */
@Serializable
data class NotificationDialogContent @JvmOverloads constructor(
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val positiveButtonEnabled: Boolean = true,
    val negativeButtonText: String = "",
    val negativeButtonEnabled: Boolean = true,
    val autoDismiss: Boolean = true,
    val isShowCloseButton: Boolean = false,
    val autoWindowToFront: Boolean = false,
    val isDismissOnTouchOutside: Boolean = false,
    val isShowReadMore: Boolean = false,
    val readMoreMessage: String = "",
    val isDriverOnline: Boolean = false,
    val isPlaySoundIfForegrounded: Boolean = false,
    val isShowNotificationIfBackgrounded: Boolean = false,
    val shouldPersistNotification: Boolean = false,
) {
    /**
     * The form the launcher and the vehicle-change handlers build: one button, an optional read
     * more section, and how the notification behaves in the foreground and background.
     */
    constructor(
        title: String,
        message: String,
        isDismissOnTouchOutside: Boolean,
        buttonText: String,
        isShowReadMore: Boolean,
        readMoreMessage: String,
        isDriverOnline: Boolean,
        isPlaySoundIfForegrounded: Boolean,
        isShowNotificationIfBackgrounded: Boolean,
        shouldPersistNotification: Boolean,
    ) : this(
        title = title,
        message = message,
        positiveButtonText = buttonText,
        negativeButtonEnabled = false,
        isDismissOnTouchOutside = isDismissOnTouchOutside,
        isShowReadMore = isShowReadMore,
        readMoreMessage = readMoreMessage,
        isDriverOnline = isDriverOnline,
        isPlaySoundIfForegrounded = isPlaySoundIfForegrounded,
        isShowNotificationIfBackgrounded = isShowNotificationIfBackgrounded,
        shouldPersistNotification = shouldPersistNotification,
    )

    fun title(): String = title

    fun message(): String = message

    fun positiveButton(): String = if (positiveButtonEnabled) positiveButtonText else ""

    fun negativeButton(): String = if (negativeButtonEnabled) negativeButtonText else ""

    // The bundle-order cancel dialog reads its one button's text under this name.
    val buttonText: String get() = positiveButton()
}
