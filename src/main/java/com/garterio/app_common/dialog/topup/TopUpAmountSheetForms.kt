package com.garterio.app_common.dialog.topup

import androidx.lifecycle.asFlow
import app.driver.SnackBarData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.Payment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/*
 * The names TopUpAmountDialogFragment reads and calls on its view model where the sheet uses one
 * name at many calls or the form does more than rename: the close, the chosen payment and the
 * sheet's snackbar. The sheet's other calls name the view model's own members.
 */

/** Close: tracks the dismissal and closes the sheet. */
fun TopUpAmountViewModel.onClose() = onSheetConfirmed()

/** The chosen payment to show; a cleared one (null) leaves the row as it is. */
val TopUpAmountViewModel.paymentCardEvent: Flow<Payment> get() = lastPayment.asFlow().filterNotNull()

/** The sheet's snackbar form: a type, a description and an icon (not carried, as SnackBarData's own forms). */
fun SnackBarData(snackBarType: CommonSnackBarType, desc: String, @Suppress("UNUSED_PARAMETER") drawableIcon: Int) =
    SnackBarData(type = snackBarType, message = desc)
