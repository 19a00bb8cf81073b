/*
 * Turns the outcomes of a photo-capture step and a photo-confirm step into one observable state.
 * The state starts at Retake. A successful capture moves it to ConfirmPhoto with the photo URI,
 * and a retake request from confirmation moves it back to Retake. Every other outcome moves it to
 * Complete, wrapping a PODPhotoOptionResult. Both handlers emit from coroutines in viewModelScope
 * on the provided context.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import com.garterio.driver.module_record.proof.pod.photo.PODConfirmPhotoResult
import com.garterio.driver.module_record.proof.pod.photo.PODPhotoOptionResult
import com.garterio.driver.module_record.proof.takephoto.TakePhotoResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SameDayPODPhotoOptionViewModel @Inject constructor(
    private val dispatchers: CoroutineContextProvider
) : ViewModel() {

    /**
     * Retake is the initial value new collectors get. StateFlow skips a value equal to the current
     * one, so emitting Retake while already in Retake does not notify collectors again.
     */
    private val mutableState = MutableStateFlow<PhotoOptionState>(PhotoOptionState.Retake)
    val state: StateFlow<PhotoOptionState> = mutableState.asStateFlow()

    fun handleTakePhotoResult(result: TakePhotoResult) {
        viewModelScope.launch(dispatchers.context) {
            when (result) {
                is TakePhotoResult.Success -> mutableState.emit(
                    PhotoOptionState.ConfirmPhoto(result.tempPhotoUri)
                )

                // Cancelling the camera gives Back, the same Complete value as StepBack, so
                // collectors cannot tell the two apart.
                TakePhotoResult.Cancel -> mutableState.emit(
                    PhotoOptionState.Complete(PODPhotoOptionResult.Back)
                )

                TakePhotoResult.PermissionDenied -> mutableState.emit(
                    PhotoOptionState.Complete(PODPhotoOptionResult.PermissionDenied)
                )

                is TakePhotoResult.Error -> mutableState.emit(
                    PhotoOptionState.Complete(PODPhotoOptionResult.Error(result.exception))
                )
            }
        }
    }

    fun handleConfirmPhotoResult(result: PODConfirmPhotoResult) {
        viewModelScope.launch(dispatchers.context) {
            when (result) {
                // This is the only path from ConfirmPhoto back to Retake, which restarts the
                // capture loop.
                PODConfirmPhotoResult.RetakePhoto -> mutableState.emit(
                    PhotoOptionState.Retake
                )

                PODConfirmPhotoResult.StepBack -> mutableState.emit(
                    PhotoOptionState.Complete(PODPhotoOptionResult.Back)
                )

                is PODConfirmPhotoResult.ProofSuccess -> mutableState.emit(
                    PhotoOptionState.Complete(PODPhotoOptionResult.ProofSuccess)
                )

                PODConfirmPhotoResult.OrderCancelled -> mutableState.emit(
                    PhotoOptionState.Complete(PODPhotoOptionResult.OrderCancelled)
                )

                PODConfirmPhotoResult.OrderNotExist -> mutableState.emit(
                    PhotoOptionState.Complete(PODPhotoOptionResult.OrderNotExist)
                )
            }
        }
    }

    sealed class PhotoOptionState {
        object Retake : PhotoOptionState()
        /**
         * Holds the tempPhotoUri from a successful capture.
         */
        data class ConfirmPhoto(val photoUri: String) : PhotoOptionState()
        data class Complete(val result: PODPhotoOptionResult) : PhotoOptionState()
    }
}
