/*
 * Turns each emitted Boolean into a visibility change on the view model's contact state, which the
 * presenter derives from the current value inside contactFlow.update.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ContactVisibilityCollector(
    private val model: RecordOrderDetailNewViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updateWithFlag(value)
    }

    /**
     * This method can also be called directly, outside any flow collection.
     */
    suspend fun updateWithFlag(isOnline: Boolean) {
        model.contactFlow.update { currentState ->
            model.orderContactPresenter.updateVisibility(
                contactState = currentState,
                visible = isOnline == true
            )
        }
    }
}
