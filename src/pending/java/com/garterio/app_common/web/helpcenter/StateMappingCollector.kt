/*
 * Maps each Boolean it receives to a WebAction and emits that action downstream in the same call.
 */
package com.garterio.app_common.web.helpcenter

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.WebAction
import kotlinx.coroutines.flow.FlowCollector

class StateMappingCollector(
    private val downstream: FlowCollector<WebAction>,
    private val model: HelpCenterWebViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True shows the page when buildUrl returns a URL and falls back to Loading on null; false
        // always gives Idle.
        val action = if (value) {
            val url = HelpCenterWebViewModel.buildUrl(model)
            url?.let { 
                WebAction.ShowWeb(it)
            } ?: WebAction.Loading
        } else {
            WebAction.Idle
        }
        downstream.emit(action)
    }
}
