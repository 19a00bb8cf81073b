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

    /** The vehicle-change review use case formats the stored message as a template. */
    val messageTemplate: String get() = message

    /**
     * The argument names the push use cases build the content with. Each form maps its names onto
     * the fields above; the types differ so the forms can stand side by side.
     */
    companion object {
        /** Order cancel and order edit. */
        operator fun invoke(
            title: String,
            content: String,
            positiveButtonText: String,
            positiveButtonLogicUrlString: Boolean = true,
            negativeButtonText: String,
            negativeButtonLogicUrlString: Boolean,
            dismissible: Boolean,
            isBackCancelable: Boolean,
        ) = NotificationDialogContent(
            title = title,
            message = content,
            positiveButtonText = positiveButtonText,
            positiveButtonEnabled = positiveButtonLogicUrlString,
            negativeButtonText = negativeButtonText,
            negativeButtonEnabled = negativeButtonLogicUrlString,
            autoDismiss = dismissible,
            isShowCloseButton = isBackCancelable,
        )

        /** Paired-order cancel and SBC account status. */
        operator fun invoke(
            title: String,
            body: String,
            positiveButtonText: String,
            negativeButtonText: String = "",
            isPositiveClickable: Boolean = true,
            isNegativeClickable: Boolean = true,
            canclable: Boolean = true,
            closeable: Boolean = false,
        ) = NotificationDialogContent(
            title = title,
            message = body,
            positiveButtonText = positiveButtonText,
            positiveButtonEnabled = isPositiveClickable,
            negativeButtonText = negativeButtonText,
            negativeButtonEnabled = isNegativeClickable,
            autoDismiss = canclable,
            isShowCloseButton = closeable,
        )

        /** Bundle-order cancel: one button, whose text the dialog reads as [buttonText]. */
        operator fun invoke(
            title: String,
            subtitle: String,
            bundleId: String,
            isRotateChevron: Boolean,
            isHeaderButtonMode: Boolean,
            isShowBadge: Boolean,
            isVisibleFareTaxonomy: Boolean,
        ) = NotificationDialogContent(
            title = title,
            message = subtitle,
            positiveButtonText = bundleId,
            positiveButtonEnabled = isRotateChevron,
            negativeButtonEnabled = false,
            autoDismiss = isHeaderButtonMode,
            isShowCloseButton = isShowBadge,
            autoWindowToFront = isVisibleFareTaxonomy,
        )

        /** Driver fleet status: a confirm button, and a cancel button when asked for. */
        operator fun invoke(
            title: String,
            content: String,
            confirmText: String,
            showCancelButton: Boolean,
            showIsNotNotPaidSwitch: Boolean,
        ) = NotificationDialogContent(
            title = title,
            message = content,
            positiveButtonText = confirmText,
            negativeButtonEnabled = showCancelButton,
            autoDismiss = showIsNotNotPaidSwitch,
        )
    }
}
