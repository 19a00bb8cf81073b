/*
 * Turns a flow of profile detail states into screen states by passing each upstream item through
 * the model's mapper. The flow is cold, so each `collect` collects the source flow again.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowCollector(
    private val flow: Flow<DriverProfileViewModel.ProfileDetailState>,
    private val model: DriverProfileViewModel
) : Flow<DriverProfileViewModel.ScreenState> {
    override suspend fun collect(
        collector: FlowCollector<DriverProfileViewModel.ScreenState>
    ) {
        flow.collect { rs ->
            collector.emit(
                model.stateMapper.mapToUiState(
                    rs,
                    model.ratingState.isEnabled(),
                    !model.flagStore.checkFlag(
                        model.driverAccountInfo.value
                            ?.driverId
                            ?.toString().orEmpty()
                    )
                )
            )
        }
    }
}
