/*
 * Asks the mask-bottom-sheet use case whether the bottom sheet should show for a masked-address
 * flag, and publishes each Boolean answer on a shared flow for observers to collect.
 */
package com.garterio.driver.module_home.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.MaskBottomSheetVisibilityUseCase
import app.driver.createDropOldestChannel
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DriveRouteSDKViewModel @Inject constructor(
    private val maskedAddressRepository: MaskBottomSheetVisibilityUseCase,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    private val mutableMaskBottomSheetState = createDropOldestChannel<Boolean>()
    val maskBottomSheetState = mutableMaskBottomSheetState.asSharedFlow()

    fun checkMaskBottomSheetShowTimes(maskedAddress: Boolean) {
        // The use case runs on the IO context, and each call emits one answer; separate calls
        // launch independently, so their answers can arrive out of call order.
        viewModelScope.launch(dispatcherProvider.getIoContext()) {
            mutableMaskBottomSheetState.emit(maskedAddressRepository.shouldShowMaskBottomSheet(maskedAddress))
        }
    }
}
