/*
 * Maps a push type to a sound name and plays it on the provider's dispatcher; null or unmatched
 * push types play nothing.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.playNotificationSound(pushType: String?) {
    when (pushType) {
        "push_order_new" -> {
            stringProvider.getSoundName("new_order")
        }
        "push_order_new_fav" -> {
            stringProvider.getSoundName("new_order_fav")
        }
        else -> null
    }?.let { key ->
        withContext(dispatcherProvider.get()) {
            notificationSoundManager.play(key, 101)
        }
    }
}
