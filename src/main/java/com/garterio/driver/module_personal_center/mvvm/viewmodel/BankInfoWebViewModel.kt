/*
 * Backs a bank-details web page by turning its JSON messages and result strings into LiveData
 * events, and by asking a use case whether bank details may be modified. handleBankDetailsEdit
 * sets editStatus from a page message, and clearEditStatus resets it to false. handleEditResult
 * maps a result string to a success or failure one-shot event. retrieveStatusBasedControlAction
 * raises loading, submits the "modify_bank_detail" action on the main dispatcher, clears loading,
 * then emits bankBoundEvent or errorMessage.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.CoroutineLauncher
import app.driver.DriverLogger
import app.driver.Event
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.driver.OneOffEmptyEvent
import app.driver.SubmitActionUseCase
import androidx.lifecycle.viewModelScope
import org.json.JSONException
import org.json.JSONObject

class BankInfoWebViewModel @Inject constructor(
    private val errorReporter: DriverLogger,
    private val bankRepository: SubmitActionUseCase,
    private val dispatcherProvider: CoroutineContextProvider
) : ViewModel() {

    private val failureEventMutable = MutableLiveData<OneOffEmptyEvent>()
    val failureEvent: LiveData<OneOffEmptyEvent> = failureEventMutable

    private val successEventMutable = MutableLiveData<OneOffEmptyEvent>()
    val successEvent: LiveData<OneOffEmptyEvent> = successEventMutable

    private val editStatusMutable = MutableLiveData<Boolean>()
    val editStatus: LiveData<Boolean> = editStatusMutable

    private val bankBoundEventMutable = MutableLiveData<OneOffEmptyEvent>()
    val bankBoundEvent: LiveData<OneOffEmptyEvent> = bankBoundEventMutable

    private val loadingStateMutable = MutableLiveData<Event<Boolean>>()
    val loadingState: LiveData<Event<Boolean>> = loadingStateMutable

    private val errorMessageMutable = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = errorMessageMutable

    /**
     * Messages whose "action" is missing or different are ignored, because optString returns an
     * empty string for them. A matching message without "flag" makes getString throw, which is
     * logged as a warning and leaves editStatus unchanged.
     */
    fun handleBankDetailsEdit(json: JSONObject) {
        try {
            if (json.optString("action") == "bankDetailsEditHandler") {
                val flag = json.getString("flag")
                // Only the exact string "1" enables editing; any other flag value, including
                // "true", disables it. Posted: the page's bridge calls in on its own thread.
                if (flag == "1") {
                    editStatusMutable.postValue(true)
                } else {
                    editStatusMutable.postValue(false)
                }
            }
        } catch (exception: JSONException) {
            errorReporter.warn(exception)
        }
    }

    /**
     * Only the exact string "true" fires successEvent; "TRUE", "1" or an empty string fire
     * failureEvent. setValue requires the main thread.
     */
    fun handleEditResult(editResult: String) {
        if (editResult == "true") {
            successEventMutable.setValue(OneOffEmptyEvent())
        } else {
            failureEventMutable.setValue(OneOffEmptyEvent())
        }
    }

    fun retrieveStatusBasedControlAction() {
        loadingStateMutable.postValue(Event(true))

        CoroutineLauncher.launch(viewModelScope, dispatcherProvider.main) {
            val actionResult = bankRepository.submitAction("modify_bank_detail")
            // Loading is cleared before the result is inspected, so it also goes off when the
            // action fails. A failed result skips onSuccess and emits no further event.
            loadingStateMutable.setValue(Event(false))

            actionResult.onSuccess { result ->
                when(result) {
                    is SubmitActionUseCase.ActionResult.ActionSuccess -> {
                        bankBoundEventMutable.setValue(OneOffEmptyEvent())
                    }
                    is SubmitActionUseCase.ActionResult.ForbiddenAction -> {
                        errorMessageMutable.setValue(Event(result.message))
                    }
                    else -> {

                    }
                }
            }
        }
    }

    fun clearEditStatus() {
        // Unlike handleBankDetailsEdit, this uses setValue, so it must be called on the main
        // thread.
        editStatusMutable.setValue(false)
    }

    companion object
}
