/*
 * Collects onboarding item states and reacts only to the pay-deposit item, passing its completed
 * flag to the view model's deposit opener, while every other item is ignored.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import app.driver.OnboardingItemState
import com.garterio.global.driver.common.entity.OnboardingItem
import kotlinx.coroutines.flow.FlowCollector

// Opens the deposit page when the pay-deposit onboarding item is emitted
internal class DepositOnboardingCollector(
    private val model: MyWalletGlobalViewModel
) : FlowCollector<OnboardingItemState> {

    override suspend fun emit(value: OnboardingItemState) {
        handleOnboardingItem(value)
    }

    @Suppress("REDUNDANT_ELSE_IN_WHEN")
    suspend fun handleOnboardingItem(onboardingResult: OnboardingItemState) {
        when (onboardingResult.item) {
            // The completed flag is forwarded as is, so an already finished item still reaches
            // openDeposit.
            OnboardingItem.PAY_DEPOSIT -> model.openDeposit(onboardingResult.completed)
            else -> Unit
        }
    }
}
