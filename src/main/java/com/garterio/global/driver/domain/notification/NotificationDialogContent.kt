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
) {
    fun title(): String = title

    fun message(): String = message

    fun positiveButton(): String = if (positiveButtonEnabled) positiveButtonText else ""

    fun negativeButton(): String = if (negativeButtonEnabled) negativeButtonText else ""
}
