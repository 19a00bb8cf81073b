package com.garterio.utils

import com.garterio.global.driver.domain.notification.NotificationDialogContent
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.dialog.push.PushDialogFragment

/**
 * Extension function used for converting [NotificationDialogContent] to [dialog builder][GeneralDialogFragment.Builder] class.
 * @return [GeneralDialogFragment.Builder] class object.
 */
fun NotificationDialogContent.toDialogBuilder(): GeneralDialogFragment.Builder {
    // Title, message and buttons come from the content's own functions; auto-dismiss and the close
    // button are copied as stored.
    val builder = GeneralDialogFragment.Builder()
    builder.setTitle(title())
    builder.setMessage(message())
    builder.setPositiveButton(positiveButton())
    builder.setNegativeButton(negativeButton())
    builder.setAutoDismiss(autoDismiss)
    builder.setIsShowCloseButton(isShowCloseButton)
    return builder
}

/**
 * Extension function used for converting [NotificationDialogContent] to [dialog builder][PushDialogFragment.Builder] class.
 * @return [PushDialogFragment.Builder] class object.
 */
fun NotificationDialogContent.toPushDialogBuilder(): PushDialogFragment.Builder {
    // Uses the same mapping as toDialogBuilder, but targets the push dialog builder.
    val builder = PushDialogFragment.Builder()
    builder.setTitle(title())
    builder.setMessage(message())
    builder.setPositiveButton(positiveButton())
    builder.setNegativeButton(negativeButton())
    builder.setAutoDismiss(autoDismiss)
    builder.setIsShowCloseButton(isShowCloseButton)
    return builder
}
