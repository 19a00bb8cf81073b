/*
 * Collects onboarding item states from the channel and passes only PAY_DEPOSIT items, with their
 * completed flag, to handlePayDeposit.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import com.garterio.global.driver.common.entity.OnboardingItem
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun HomeViewModel.navigateToNewDeposit() {
    // Suspends until the channel is closed.
    onboardingChannel.receiveAsFlow().collect { newDepositItemState ->
        when (newDepositItemState.item) {
            OnboardingItem.PAY_DEPOSIT -> {
                handlePayDeposit(newDepositItemState.completed)
            }
            else -> {} // Do nothing
        }
    }
}
