package com.garterio.app_common.entity

import androidx.annotation.StringRes

/**
 * An error for a screen to show: as a snackbar (error or warning style, message only) or, when not
 * a snackbar, as a dialog, which a tap may dismiss or the user may cancel; an id of 0 stands for the
 * generic server-error text.
 */
data class ErrorStatus(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int,
    val isSnackBar: Boolean = false,
    val isError: Boolean = false,
    val isDismissOnTap: Boolean = false,
    val isCancellable: Boolean = false,
)
