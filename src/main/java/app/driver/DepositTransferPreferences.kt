/*
 * Persists two boolean flags in the injected DataStore behind the FeatureToggle methods: the
 * enabled pair reads and writes the tool-tip key, and the available pair reads and writes the
 * onboarding key. Each read returns null while its key has never been written, and reset removes
 * both keys so both reads return null again.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first

class DepositTransferPreferences @Inject constructor(
    @Named("DriverPreference")
    private val dataStore: DataStore<Preferences>,
) : FeatureToggle {

    override suspend fun isEnabled(): Boolean? {
        // Takes only the first snapshot of the data flow, so a write made after this call returns
        // is not seen by it.
        return dataStore.data.first()[booleanPreferencesKey(PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_TOOL_TIP)]
    }

    override suspend fun setEnabled(isDepositTransferToolTipShown: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_TOOL_TIP)] = isDepositTransferToolTipShown }
    }

    override suspend fun isAvailable(): Boolean? {
        return dataStore.data.first()[booleanPreferencesKey(PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_ONBOARDING)]
    }

    override suspend fun setAvailable(isDepositTransferOnBoardingShown: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_ONBOARDING)] = isDepositTransferOnBoardingShown }
    }

    override suspend fun reset() {
        // Both removals run in one edit, so both keys are cleared together or neither is.
        dataStore.edit {
            it.remove(booleanPreferencesKey(PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_TOOL_TIP))
            it.remove(booleanPreferencesKey(PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_ONBOARDING))
        }
    }

    companion object {
        private const val PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_TOOL_TIP = "PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_TOOL_TIP"
        private const val PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_ONBOARDING = "PREFERENCE_KEY_IS_DEPOSIT_TRANSFER_ONBOARDING"
    }
}
