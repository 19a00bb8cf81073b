/*
 * Stores three on/off flags as boolean preferences in the DataStore named SameDayTooltipDataStore,
 * with one key for each getter and setter pair. Each getter reads the current snapshot with
 * first() and returns true while its key has never been written, and each setter writes only its
 * own key through edit.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first

internal class SameDayTooltipPrefs @Inject constructor(
    @Named("SameDayTooltipDataStore") private val dataStore: DataStore<Preferences>
) : SettingsFlagStore {

    /**
     * On a fresh store the key is absent, so get yields null and the elvis gives true; after
     * setPrimaryFlag(false) this returns false.
     */
    override suspend fun getPrimaryFlag(): Boolean =
        dataStore.data.first()?.get(GO_TO_STATUS_TOOLTIP_KEY) ?: true

    override suspend fun setPrimaryFlag(value: Boolean) {
        dataStore.edit { it[GO_TO_STATUS_TOOLTIP_KEY] = value }
    }

    override suspend fun getSecondaryFlag(): Boolean =
        dataStore.data.first()?.get(RETRY_STATUS_TOOLTIP_KEY) ?: true

    override suspend fun setSecondaryFlag(value: Boolean) {
        dataStore.edit { it[RETRY_STATUS_TOOLTIP_KEY] = value }
    }

    override suspend fun getTertiaryFlag(): Boolean =
        dataStore.data.first()?.get(OVERVIEW_MODE_TOOLTIP_KEY) ?: true

    override suspend fun setTertiaryFlag(value: Boolean) {
        dataStore.edit { it[OVERVIEW_MODE_TOOLTIP_KEY] = value }
    }

    private companion object {
        /**
         * These strings are the persisted key names, so renaming one drops its saved value and
         * that flag falls back to true.
         */
        val GO_TO_STATUS_TOOLTIP_KEY = booleanPreferencesKey("PREFIX_SAMEDAY_GO_TOOLTIP")
        val RETRY_STATUS_TOOLTIP_KEY = booleanPreferencesKey("PREFIX_SAMEDAY_RETRY_TOOLTIP")
        val OVERVIEW_MODE_TOOLTIP_KEY = booleanPreferencesKey("PREFIX_SAMEDAY_OVERVIEW_TOOLTIP")
    }
}
