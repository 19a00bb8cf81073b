/*
 * Hides the given activity's loading dialog when this callback is invoked.
 */
package com.garterio.driver.module_personal_center.mvvm.view

internal class WithdrawalDepositHideLoading(private val activity: DriverProfileDetailsActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.hideLoadingDialog()
    }
}
