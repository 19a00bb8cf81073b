package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.DriverOaPopupEvent

internal suspend fun HomeViewModel.stickerRecommendationFollowUpPositiveButtonClicked() {
    trackingEvents.trackEvent(DriverOaPopupEvent.QuitDsSchedule)
    // Reads scheduleUrl before clearScheduleSticker below, so the emitted event still carries the
    // URL.
    _events.emit(HomeViewModel.HomeEvent.StickerFeedbackSubmitted(stickerQuitCoordinator.scheduleUrl))

    stickerQuitCoordinator.clearScheduleSticker()
}
