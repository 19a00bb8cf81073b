/*
 * Runs the driver's gate checks in order and stops at the first that applies: PLUS delivery mode
 * skips everything, a missing session token opens login, unfinished onboarding forces off duty, a
 * pending referral is emitted, and a required deposit opens login.
 */
package com.garterio.driver.main.viewmodel

import app.driver.Event
import app.driver.OneOffEmptyEvent
import app.driver.DriverOnboardingChecks
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import com.garterio.global.driver.common.enums.DriverDuty

internal suspend fun MainActivityViewModel.checkDriverOnboarding() {
    onDeliveryModeFetched(deliveryModeRepository.fetchDeliveryMode().getOrNull())
    if (currentDeliveryMode == DeliveryMode.PLUS) return

    phoneNumber = userSession.getCurrentUser()?.token.orEmpty()

    // A missing user or token becomes an empty string and is treated as logged out.
    if (phoneNumber.isEmpty()) {
        showLoginScreen()
        return
    }

    val onboarding = onboardingRepository.getOnboarding(phoneNumber).getOrNull()

    when {
        DriverOnboardingChecks.needsOnboarding(onboarding) -> {
            logger.d("force off duty as need to show onboarding screen")
            setDriveDuty(DriverDuty.OFF)
            offDutyEvent.tryEmit(OneOffEmptyEvent())
            return
        }

        // Not onboarded, deposit withdrawal completed and withdrawal not enabled (false, null or a
        // failed read all count) forces off duty and turns on immediate transfer.
        onboarding != null && !onboarding.isOnboarded &&
                driverAccountInfoStore.getAccountInfo()
                    ?.depositWithdrawal
                    ?.status == DepositWithdrawalStatus.COMPLETED &&
                withdrawPreferenceStore.isWithdrawEnabled().getOrNull() != true -> {
            setDriveDuty(DriverDuty.OFF)
            offDutyEvent.tryEmit(OneOffEmptyEvent())
            withdrawPreferenceStore.setImmediateTransfer(true)
            return
        }
    }

    if (DriverOnboardingChecks.hasPendingReferral(onboarding)) {
        logger.d("MainActivityViewModel checkDriverOnboarding show referral program")
        // Without referralInfo, a pending referral falls through to the deposit check.
        onboarding?.referralInfo?.let {
            referralEvent.tryEmit(Event(it))
            return
        }
    }

    if (DriverOnboardingChecks.isDepositRequired(onboarding)) showLoginScreen()
}
