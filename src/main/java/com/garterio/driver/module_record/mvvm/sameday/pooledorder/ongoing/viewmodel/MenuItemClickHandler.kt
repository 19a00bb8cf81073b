/*
 * Turns a menu tag into a navigation action on the pooled-order ongoing view model, using order
 * info from its state holder.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.viewmodel

import app.driver.OrderUrlBuilder

internal class MenuItemClickHandler(
    private val tag: String,
    private val model: PooledOrderOngoingViewModel
) {
    suspend fun handleMenuItemClick() {
        when (tag) {
            "HELP_CENTER" -> {
                model.stateHolder.orderInfo?.let { info ->
                    OrderUrlBuilder.appendOrderIdToUrl(model.configProvider.helpCenterBaseUrl(), info.displayId, info.bizLine)?.let { url ->
                        model.navigationChannel.emit(PooledOrderOngoingViewModel.UiEvent.ShowHelpCenter(url))
                    }
                }
                // Finish is emitted even when order info or the URL is missing, so the help-center
                // path always ends the screen.
                model.finishChannel.emit(Unit)
            }
            "LIVE_CHAT" -> {
                model.stateHolder.orderInfo?.let { info ->
                    model.navigationChannel.emit(PooledOrderOngoingViewModel.UiEvent.ShowLiveChat(info.displayId))
                }
                // Navigates back whether or not order info existed.
                model.navigateBack()
            }
        }
    }
}
