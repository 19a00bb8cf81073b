package com.garterio.driver.module_personal_center.mvvm.viewmodel

import app.driver.OneOffEmptyEvent

// Hides the loading state and fires the driver onboarding navigation event
internal class DriverOnboardingAction(
    private val model: MyWalletGlobalViewModel
) {
    operator fun invoke() {
        // Loading is hidden before the event fires, so the spinner does not linger behind the next
        // screen.
        model.hideLoading()
        model.onboardingEvent.postValue(OneOffEmptyEvent())
    }
}
