/*
 * Gives the bottom sheet one action, which launches the show-count save use case in viewModelScope
 * on the provider's dispatcher. The call returns at once, and the work is cancelled if the view
 * model is cleared.
 */
package com.garterio.app_common.maskAddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.MaskBottomSheetShowTimesUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class DialogBottomMaskingViewModel @Inject constructor(
    private val saveShowTimesUseCase: MaskBottomSheetShowTimesUseCase,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    fun saveMaskBottomSheetShowTimes() {
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            saveShowTimesUseCase.saveShowTimes()
        }
    }
}
