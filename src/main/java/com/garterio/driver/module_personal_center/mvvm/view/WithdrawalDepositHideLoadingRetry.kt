/*
 * Hides the given activity's loading dialog each time this callback is invoked.
 */
package com.garterio.driver.module_personal_center.mvvm.view

internal class WithdrawalDepositHideLoadingRetry(private val activity: DriverProfileDetailsActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.hideLoadingDialog()
    }
}
