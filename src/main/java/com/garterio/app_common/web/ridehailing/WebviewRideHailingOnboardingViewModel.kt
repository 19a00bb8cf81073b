/*
 * Handles JSON action messages from the ride-hailing onboarding web page and clears a stored
 * ride-hailing flag for the current driver. handleJsAction parses each message.
 * "enterVirtualTraining" sets the virtualTraining flow to true. "webMmpTrack" passes its data
 * through logMmpEvent to two trackers. enterRhOnboarding works on its own, removing the flag on
 * the IO dispatcher, keyed by the driver id as a string.
 */
package com.garterio.app_common.web.ridehailing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AnalyticsEvent
import app.driver.DriverLogger as AppLogger
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.EventTracker
import app.driver.MmpEvent
import app.driver.CampaignEventTrackerHandler as MmpTracker
import app.driver.FlagRepository as RideHailingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.driver.DriverAccountService

@HiltViewModel
class WebviewRideHailingOnboardingViewModel @Inject constructor(
    private val logger: AppLogger,
    private val eventTracker: EventTracker,
    private val mmpTracker: MmpTracker,
    private val driverAccountRepository: DriverAccountService,
    private val rideHailingRepository: RideHailingRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts false, and this class only ever sets it to true; nothing here resets it.
     */
    private val mutableVirtualTraining = MutableStateFlow(false)
    val virtualTraining = mutableVirtualTraining.asStateFlow()

    fun enterRhOnboarding() {
        viewModelScope.launch(dispatcherProvider.IO) {
            // If the account info or driverId is null, removeFlag is still called, with an
            // empty-string key.
            rideHailingRepository.removeFlag(driverAccountRepository.getAccountInfo()?.driverId?.toString().orEmpty())
        }
    }

    /**
     * Returns whether the action handled
     */
    fun handleJsAction(jsonString: String): Boolean {

        // A malformed string makes JSONObject throw, and nothing here catches it. A message
        // without "action" yields "" from optString, matches neither branch, and returns false.
        val json = JSONObject(jsonString)
        when (json.optString("action")) {
            "enterVirtualTraining" -> {
                mutableVirtualTraining.value = true
                return true
            }

            "webMmpTrack" -> {
                // A webMmpTrack message without a "data" object still counts as handled, but
                // nothing is logged.
                val mmpEventData = json.optJSONObject("data") ?: return true
                logMmpEvent(mmpEventData)
                return true
            }
        }

        return false
    }

    private fun logMmpEvent(mmpEventData: JSONObject) {
        // Strips one pair of quotes only if both ends have one, so "\"signup\"" becomes signup. A
        // missing event_name gives "".
        val eventName = mmpEventData.optString("event_name").removeSurrounding("\"")
        val eventData = mmpEventData.optJSONObject("event_data")
        val attributes = mutableMapOf<String, String>()
        if (eventData != null) {
            // Each value is read with optString, so numbers or nested objects become their string
            // form.
            eventData.keys()?.forEachRemaining { key ->
                attributes[key] = eventData.optString(key).removeSurrounding("\"")
            }
        }
        logger.debug("Logging mmp event: $eventName with attributes: $attributes")
        // The same name and attributes go to both trackers, in this order.
        eventTracker.sendDescribedEvent(MmpEvent.ReceivedMmpEventFromWeb(eventName, attributes))
        mmpTracker.onEvent(AnalyticsEvent.CampaignRegistrationEvent(eventName, attributes))
    }

    companion object
}
