/*
 * Decides whether the emergency call button is enabled, using a stored click count.
 * checkEmergencyCallEnabled enables the button only while the count is below 1.
 * onEmergencyCallClicked disables it and stores 1, so later checks keep it off.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EmergencyCallButtonViewModel @Inject constructor(
    private val preferences: UiToggleStore,
    private val logger: DriverLogger
) {
    private val mutableEnabled = MutableStateFlow(value = true)
    val enabled: StateFlow<Boolean> = mutableEnabled.asStateFlow()

    suspend fun checkEmergencyCallEnabled() {
        val numberOfClickingEmergencyCall =
            preferences.getInt("number_of_clicking_emergency_call")
        mutableEnabled.value = numberOfClickingEmergencyCall < 1
    }

    suspend fun onEmergencyCallClicked() {
        if (!mutableEnabled.value) return
        // The flag is cleared before the write, so the button turns off even when storing the
        // count fails.
        mutableEnabled.value = false
        try {
            preferences.putInt("number_of_clicking_emergency_call", 1)
        } catch (e: Throwable) {
            logger.wtf("failed to write help menu option badge with exception: $e")
        }
    }

    companion object
}
