/*
 * Handles the positive follow-up click: tracks the schedule event, emits feedback with the
 * schedule URL, then clears the sticker.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.QuitDsEvent

internal suspend fun HomeViewModel.stickerRecommendationFollowUpPositiveButtonClicked() {
    trackingEvents.sendEventName(QuitDsEvent.QuitDsSchedule.eventName)
    _events.emit(HomeViewModel.HomeEvent.StickerFeedbackSubmitted(stickerQuitCoordinator.scheduleUrl))

    stickerQuitCoordinator.clearScheduleSticker()
}
