package com.garterio.driver.module_personal_center.mvvm.view

import com.components.dialog.DialogData

/**
 * DialogData in the form the offboarding summary builds its dialogs: action titles for the buttons,
 * showCloseButton for what CommonDialog draws from cancellable (the close button shows only on a
 * cancellable dialog) and iconResId for its image.
 */
operator fun DialogData.Companion.invoke(
    title: String?,
    message: String,
    primaryActionTitle: String,
    secondaryActionTitle: String? = null,
    showCloseButton: Boolean,
    iconResId: Int = -1,
) = DialogData(title, message, primaryActionTitle, secondaryActionTitle, showCloseButton, iconResId)

/**
 * SnackBarData in the form the offboarding reasons screen builds it: a title as the message and a start
 * icon that, as in SnackBarData's other icon forms, is not carried (SnackBarManager shows the type's look).
 */
operator fun app.driver.SnackBarData.Companion.invoke(
    type: com.components.snackBar.CommonSnackBarType,
    title: String,
    @Suppress("UNUSED_PARAMETER") startDrawable: Int,
    action: app.driver.SnackBarData.ActionData? = null,
) = app.driver.SnackBarData(type = type, message = title, action = action)
