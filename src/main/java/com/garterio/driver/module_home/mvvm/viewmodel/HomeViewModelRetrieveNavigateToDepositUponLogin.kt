/*
 * Runs the post-login deposit check: true navigates to deposit with the login source, false passes
 * false to shouldShowForbidOrderModal.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import com.garterio.app_common.tracking.SensorsDataAction

internal suspend fun HomeViewModel.retrieveNavigateToDepositUponLogin() {
    prepareDepositCheck()

    try {
        val depositCheckResult = depositNavigationChecker.needToNavigateToDeposit()

        if (depositCheckResult) {
            navigateToDeposit(SensorsDataAction.OnboardingDepositFromSource.LOGIN)
        } else {
            shouldShowForbidOrderModal(false)
        }
    } catch (throwable: Throwable) {
        reportError(throwable)
    }
}
