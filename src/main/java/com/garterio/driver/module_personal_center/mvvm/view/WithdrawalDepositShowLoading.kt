package com.garterio.driver.module_personal_center.mvvm.view

/**
 * Shows the loading dialog of [DriverProfileDetailsActivity] during withdrawal deposit verification.
 */
internal class WithdrawalDepositShowLoading(private val activity: DriverProfileDetailsActivity) :
    Function0<Unit> {
    /**
     * Wrapped as a Function0 so it can be passed as a show-loading callback.
     */
    override fun invoke() {
        activity.showLoadingDialog()
    }
}
