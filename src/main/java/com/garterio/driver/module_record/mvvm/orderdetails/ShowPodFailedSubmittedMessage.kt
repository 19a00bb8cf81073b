/*
 * After a failed-delivery proof is submitted, shows a success snackbar and reloads the order
 * details. The detail view model is also refreshed, but only when the bottom sheet is hidden.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R

internal fun RecordOrderDetailNewActivity.showPodFailedSubmittedMessage() {
    CommonSnackBarDialogFragment.Builder()
        .setSuccess()
        .setDescription(getString(R.string.orderflow_pod_fail_submitted_success_text))
        .build()
        .show(supportFragmentManager)
    reloadOrderDetails()
    if (isBottomSheetHidden()) {
        detailViewModel.refresh()
    }
}
