/*
 * Turns a Boolean flow into WebAction values: each collection collects the source through a
 * StateMappingCollector, which maps every flag using the view model.
 */
package com.garterio.app_common.web.helpcenter

import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.WebAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateFlow(
    private val source: Flow<Boolean>,
    private val model: HelpCenterWebViewModel,
) : Flow<WebAction> {
    override suspend fun collect(collector: FlowCollector<WebAction>) {
        source.collect(StateMappingCollector(collector, model))
    }
}
