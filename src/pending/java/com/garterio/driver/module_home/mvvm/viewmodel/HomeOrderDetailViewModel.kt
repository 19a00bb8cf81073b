package com.garterio.driver.module_home.mvvm.viewmodel

import app.driver.DetailPanelState

/**
 * Maps a dialog tag to the panel state passed to the resolver.
 */
private suspend fun HomeOrderDetailViewModel.dismissDialogCausedByEnter(tag: String) {
    val action =
        when (tag) {
            "SAVER_PRICE_MODEL_DIALOG_TAG" -> DetailPanelState.Loaded
            "PRICE_NEGOTIATION_PRICE_MODEL_DIALOG_TAG" ->
                DetailPanelState.Idle
            "RH_ORDER_FIRST_TIME_DIALOG_TAG" -> DetailPanelState.Loading
            "SAME_DAY_FIRST_TIME_DIALOG_TAG" -> {
                null
            }
            else -> null
        }

    // Tags with no mapped state, including the same-day tag and unknown tags, leave the resolver
    // untouched.
    action?.let {
        val dialogResolver = resolver
        dialogResolver.handleDialogAction(it)
    }
}
