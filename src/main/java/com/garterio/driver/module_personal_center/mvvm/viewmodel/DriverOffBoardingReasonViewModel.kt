/*
 * Holds the driver's off-boarding reason choices and turns them into a submit request. The reason
 * list lives in `_reasons` and is edited in place, then reassigned so observers and
 * `canNavigateToNextPage` react. An optional "other" reason is kept outside the list in
 * `otherReasonEntity` until text is typed for it. Picking "other" or "vehicle_change" raises
 * one-off events for the view. `onSubmit` combines the selected keys with the pending "other"
 * reason and its text. Analytics calls go straight to `eventSink`.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.driver.OffboardingAnalyticsEvent
import androidx.lifecycle.ViewModel
import app.driver.Event
import app.driver.EventSink
import app.driver.OffBoardingOptions
import app.driver.OneOffEmptyEvent
import com.garterio.app_common.tracking.sensor.VehicleEvents
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity
import javax.inject.Inject

class DriverOffBoardingReasonViewModel @Inject constructor(
    private val eventSink: EventSink
) : ViewModel() {

    /**
     * A non-null value means the free-text "other" path is active, and both navigation and submit
     * then depend on the typed text.
     */
    @JvmField
    var otherReasonEntity: OffBoardingReasonEntity? = null

    /**
     * Starts as a mutable empty list because the methods below cast the value to `MutableList`,
     * edit it in place and reassign it to notify observers.
     */
    private val _reasons = MutableLiveData<List<OffBoardingReasonEntity>>(mutableListOf())
    @get:JvmName("getReasonList")
    val reasons: LiveData<List<OffBoardingReasonEntity>> = _reasons

    @get:JvmName("getReason")
    val otherTextInput = MutableLiveData<String>("")

    private val _showOtherInput = MutableLiveData<OneOffEmptyEvent>()
    val showOtherInput: LiveData<OneOffEmptyEvent> = _showOtherInput

    private val _vehicleChangeEvent = MutableLiveData<OneOffEmptyEvent>()
    val vehicleChangeEvent: LiveData<OneOffEmptyEvent> = _vehicleChangeEvent

    private val _submitRequest = MutableLiveData<Event<OffBoardingOptions>>()
    val submitRequest: LiveData<Event<OffBoardingOptions>> = _submitRequest

    /**
     * Recomputed whenever either source emits; the first call sees an empty list and no pending
     * "other" reason, so the value starts as false.
     */
    val canNavigateToNextPage = MediatorLiveData<Boolean>().apply {
        addSource(reasons) { updateCanNavigate() }
        addSource(otherTextInput) { updateCanNavigate() }
        updateCanNavigate()
    }

    // With an "other" reason pending, the typed text must be non-blank; otherwise any selected reason is enough
    private fun MediatorLiveData<Boolean>.updateCanNavigate() {
        // If either source is null the previous value is kept unchanged.
        val currentReasons = reasons.value ?: return
        val currentOtherInput = otherTextInput.value ?: return

        val otherReason = otherReasonEntity
        value = if (otherReason != null) {
            currentOtherInput.trim().isNotEmpty()
        } else {
            currentReasons.any { it.isSelected }
        }
    }

    /**
     * Puts an unselected copy of the pending "other" reason back at the end of the list before
     * dropping it.
     */
    fun clearOtherReason() {
        otherReasonEntity?.let { entity ->
            (_reasons.value as MutableList<OffBoardingReasonEntity>?)?.add(entity.copy(isSelected = false))
        }

        otherReasonEntity = null

        // Reassigning the same list makes observers run again after the in-place edit.
        _reasons.value = _reasons.value
    }

    /**
     * Does nothing when no "other" reason is pending; otherwise a selected copy holding the text
     * replaces any entry with the same key and is appended last, so `onSubmit` sees its key among
     * the selected ones.
     */
    fun onOtherReasonTextChanged(text: String) {
        val strippedReasons = _reasons.value as MutableList<OffBoardingReasonEntity>
        otherReasonEntity?.copy(isSelected = true, otherReason = text)?.let {
            strippedReasons.removeIf { entry -> entry.reasonKey == it.reasonKey }
            strippedReasons.add(it)
            _reasons.value = strippedReasons
        }
    }

    /**
     * `reason.isSelected` is read as the new state; `position` is used only for reasons other than
     * "other" and "vehicle_change".
     */
    fun onReasonSelected(reason: OffBoardingReasonEntity, position: Int) {

        if (reason.reasonKey == "other") {
            // strip "Other" reason first
            (_reasons.value as MutableList<OffBoardingReasonEntity>?)?.removeIf { it.reasonKey == "other" }
            // Deselecting restores an unselected copy and clears the pending entity; selecting
            // stores the reason and asks the view to show the text input.
            if (!reason.isSelected) {
                otherReasonEntity?.let {
                    (_reasons.value as MutableList<OffBoardingReasonEntity>?)?.add(it.copy(isSelected = false))
                }
                otherReasonEntity = null
            } else {
                otherReasonEntity = reason
                _showOtherInput.value = OneOffEmptyEvent()
            }
        }

        // This only raises the one-off event; the entry's selection in the list is left unchanged.
        if (reason.reasonKey == "vehicle_change") {
            _vehicleChangeEvent.value = OneOffEmptyEvent()
        }

        if (reason.reasonKey != "other"
            && reason.reasonKey != "vehicle_change") {
            val strippedReasons = _reasons.value as MutableList<OffBoardingReasonEntity>
            // `position` must index the current list, so the list order has to match what the
            // caller displays.
            strippedReasons[position].apply {
                isSelected = reason.isSelected
            }
            _reasons.value = strippedReasons
        } else {
            _reasons.value = _reasons.value
        }
    }

    /**
     * Clears the first entry's selection and keeps it at index 0; `first()` throws on an empty
     * list.
     */
    fun deselectFirstReason() {
        val currentList = (_reasons.value as MutableList<OffBoardingReasonEntity>)
        val firstReason = currentList.first()
        firstReason.isSelected = false
        currentList.removeAt(0)
        currentList.add(0, firstReason)

        _reasons.value = currentList
    }

    fun updateReasons(list: List<OffBoardingReasonEntity>) {
        _reasons.value = list
    }

    fun onSubmit() {
        val selectedReasons = _reasons.value?.filter { it.isSelected } ?: emptyList()
        val selectedReasonKeys = selectedReasons.map {
            it.reasonKey
        }

        // Example: selected keys ["a"] and a pending reason keyed "other" with no text typed yet
        // give reasonKeys ["a","other"]; after `onOtherReasonTextChanged` adds a selected copy,
        // the key is already present and the list is sent as it is.
        if (otherReasonEntity != null) {
            if (!selectedReasonKeys.contains(
                    otherReasonEntity?.reasonKey
                )
            ) {
                _submitRequest.value = Event(
                    OffBoardingOptions(
                        reasonKeys = selectedReasonKeys.toMutableList().apply {
                            add(otherReasonEntity!!.reasonKey) // append Other
                        },
                        description = otherTextInput.value.toString(),
                    )
                )
            } else {
                _submitRequest.value = Event(
                    OffBoardingOptions(
                        reasonKeys = selectedReasonKeys,
                        description = otherTextInput.value.toString(),
                    )
                )
            }
        } else {
            // With no pending "other" reason, the description is always empty.
            _submitRequest.value = Event(OffBoardingOptions(
                reasonKeys = selectedReasonKeys,
                description = "",
            ))
        }
    }

    /**
     * Every analytics event here reports the screen name "delete_reasons".
     */
    fun trackReasonViewed() {
        eventSink.sendDescribedEvent(
            OffboardingAnalyticsEvent.DeleteReasonViewed(
                screenName = "delete_reasons",
            )
        )
    }

    fun trackNextTapped(selectedCount: Int) {
        eventSink.sendDescribedEvent(
            OffboardingAnalyticsEvent.DeleteReasonNextTapped(
                screenName = "delete_reasons",
                selectedReasonsCount = selectedCount,
            )
        )
    }

    fun onChangeVehicleClick() {
        eventSink.sendDescribedEvent(
            VehicleEvents.VehicleChangeOffBoardingRedirect(
                action = VehicleEvents.VehicleChangeOffBoardingRedirect.Action.CHANGE,
            )
        )
    }

    fun onDismissVehicleChange() {
        eventSink.sendDescribedEvent(
            VehicleEvents.VehicleChangeOffBoardingRedirect(
                action = VehicleEvents.VehicleChangeOffBoardingRedirect.Action.DISMISS,
            )
        )
    }
}
