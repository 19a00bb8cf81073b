package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel

import app.driver.OrderUrlBuilder

internal class MenuItemClickHandler(
    private val tag: String,
    private val model: PooledOrderOngoingViewModel
) {
    /**
     * Tags other than the two handled here do nothing.
     */
    suspend fun handleMenuItemClick() {
        when (tag) {
            "HELP_CENTER" -> {
                model.orderInfo?.let { info ->
                    OrderUrlBuilder.appendOrderIdToUrl(model.urlConfig.baseUrl, info.displayId, info.bizLine)?.let { url ->
                        model.mutableNavigationEvents.emit(PooledOrderOngoingViewModel.ShowHelpCenter(url))
                    }
                }
                // The screen finishes even when orderInfo is null or no URL could be built, so no
                // help center event is sent.
                model.uiEvents.finish()
            }
            "LIVE_CHAT" -> {
                model.orderInfo?.let { info ->
                    model.mutableNavigationEvents.emit(PooledOrderOngoingViewModel.ShowLiveChat(info.displayId))
                }
                // The screen closes whether or not a live chat event was emitted.
                model.uiEvents.closeScreen()
            }
        }
    }
}
