/*
 * Holds the driver's choice between NORMAL and PLUS delivery mode, starting from the mode stored
 * on userSession, and exposes it to the screen as a DeliveryModeUiState. The select methods change
 * the private selection and rebuild the state. onStartButtonClicked then sends an analytics event,
 * saves the mode through the repository on the io context, and reports either proceedSuccess or a
 * failure signal on eventFlow. The screen-shown analytics event is sent once, when the view model
 * is built.
 */
package com.garterio.driver.login.login.deliverymodeselection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DeliveryModeRepository
import app.driver.DeliveryRequest
import app.driver.EventSink
import app.driver.DeliveryModeEvent as LoginUiEvent
import app.driver.ReminderScheduler
import app.driver.createDropOldestChannel
import com.garterio.global.driver.common.enums.DeliveryMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeliveryModeSelectionViewModel @Inject constructor(
    private val deliveryModeRepository: DeliveryModeRepository,
    private val analyticsTracker: EventSink,
    private val dispatcherProvider: CoroutineContextProvider,
    val userSession: DeliveryRequest,
) : ViewModel() {

    /**
     * Starts with nothing selected and Start disabled; init replaces this straight away with the
     * state for the session's mode.
     */
    private val mutableUiState = MutableStateFlow(DeliveryModeUiState(false, false, false))
    val uiState: StateFlow<DeliveryModeUiState> = mutableUiState.asStateFlow()

    /**
     * Becomes true only after a successful save and is never set back to false here.
     */
    private val mutableProceedSuccess = MutableStateFlow(false)
    val proceedSuccess: StateFlow<Boolean> = mutableProceedSuccess.asStateFlow()
    /**
     * Receives one Unit for each failed save, so the screen can react to every failure on its own.
     */
    private val eventChannel = createDropOldestChannel<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()

    private var selectedDeliveryMode: DeliveryMode? = null

    init {
        trackScreenShown()
        selectedDeliveryMode = userSession.deliveryMode
        mutableUiState.value = buildUiState(selectedDeliveryMode)

    }

    data class DeliveryModeUiState(
        val normalSelected: Boolean,
        val plusSelected: Boolean,
        val startEnabled: Boolean,
    )

    /**
     * NORMAL maps to (true, false, true) and PLUS to (false, true, true); null or any other mode
     * leaves both unselected and Start disabled, so Start is enabled exactly when a known mode is
     * chosen.
     */
    private fun buildUiState(mode: DeliveryMode?): DeliveryModeUiState {
        return when (mode) {
            DeliveryMode.NORMAL -> DeliveryModeUiState(true, false, true)
            DeliveryMode.PLUS -> DeliveryModeUiState(false, true, true)
            else -> DeliveryModeUiState(false, false, false)
        }
    }

    fun selectNormalMode() {
        selectedDeliveryMode = DeliveryMode.NORMAL
        mutableUiState.value = buildUiState(selectedDeliveryMode)
    }

    fun selectPlusMode() {
        selectedDeliveryMode = DeliveryMode.PLUS
        mutableUiState.value = buildUiState(selectedDeliveryMode)
    }

    fun onStartButtonClicked() {
        // With no selection the click does nothing, which matches the disabled Start button in
        // that state.
        val mode = selectedDeliveryMode ?: return
        // The analytics event and the save both run off the main thread, and the event is sent
        // before the save result is known.
        viewModelScope.launch(dispatcherProvider.io()) {
            sendModeSelectionEvent(mode)
            val result = deliveryModeRepository.saveDeliveryMode(mode)
            if (result.isSuccess) {
                // After a successful save, only a PLUS selection cancels every reminder held by
                // ReminderScheduler.
                if (selectedDeliveryMode == DeliveryMode.PLUS) {
                    ReminderScheduler.getInstance().cancelAll()
                }
                mutableProceedSuccess.emit(true)
            } else {
                eventChannel.tryEmit(Unit)
            }
        }
    }

    private fun trackScreenShown() {
        analyticsTracker.sendDescribedEvent(LoginUiEvent.LoggedInDeliveryModeTapped())
    }

    private fun sendModeSelectionEvent(mode: DeliveryMode) {
        when (mode) {
            DeliveryMode.NORMAL ->
                analyticsTracker.sendDescribedEvent(LoginUiEvent.LoggedInCoreModeTapped())

            DeliveryMode.PLUS ->
                analyticsTracker.sendDescribedEvent(LoginUiEvent.LoggedInPlusModeTapped())

            else -> Unit
        }
    }
}
