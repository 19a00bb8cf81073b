/*
 * Waits, then shows a snackbar whose style is chosen by a type string. The wait is delayDuration
 * converted to milliseconds through timeUnit, so TimeUnit.SECONDS with 2 suspends for 2000 ms.
 * Because the wait uses delay, cancelling the calling coroutine before it ends means no snackbar
 * appears.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun RecordOrderDetailNewActivity.showSnackBarMsgDelayed(
    timeUnit: TimeUnit,
    delayDuration: Long,
    snackBarMsg: String,
    snackBarType: String
) {
    delay(timeUnit.toMillis(delayDuration))
    val commonSnackBarDialogFragmentBld = CommonSnackBarDialogFragment.Builder()
    // The match is exact and case-sensitive. Any other string, "Success" included, calls no style
    // setter, so the builder's own default style applies.
    when (snackBarType) {
        "success" ->
            commonSnackBarDialogFragmentBld.setSuccess()

        "fail" ->
            commonSnackBarDialogFragmentBld.setWarning()

        "error" ->
            commonSnackBarDialogFragmentBld.setError()

        "default" ->
            commonSnackBarDialogFragmentBld.setInform()

        else -> {}
    }
    commonSnackBarDialogFragmentBld.setDescription(snackBarMsg)
        .build().show(supportFragmentManager)
}
