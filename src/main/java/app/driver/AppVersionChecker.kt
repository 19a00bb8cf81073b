/*
 * Keeps the last seen value of versionProvider.duration in a preferences DataStore. When the
 * current value is higher, it saves that value and sends an AppVersionCheckEvent with the old and
 * new values. Failures are only logged.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.garterio.global.driver.logging.tracking.events.DevEvents
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AppVersionChecker @Inject constructor(
    @Named("AppVersionPreference") private val versionPreferenceStore: DataStore<Preferences>,
    private val versionProvider: DriverTripInfo,
    private val eventTracker: EventSink,
    private val logger: DriverLogger
) {
    // Stores the current app version when it is newer than the saved one and reports the change.
    suspend fun checkAndSaveVersion() {
        // A missing key and a failed read both give -1, so any duration of 0 or more then counts
        // as newer.
        val oldVersion = runCatching {
            versionPreferenceStore.data.first()[intPreferencesKey("VERSION_PREFERENCES_KEY")] ?: -1
        }.getOrElse { error ->
            logger.warn(LOG_KEY_APP_VERSION_CHECKER, error, "get version failed")
            -1
        }

        // For example, with 5 stored and a duration of 7, it saves 7 and reports "5" and "7";
        // equal values do nothing.
        if (versionProvider.duration > oldVersion) {
            runCatching {
                // duration is read again here rather than cached from the comparison.
                versionPreferenceStore.edit { preferences ->
                    preferences[intPreferencesKey("VERSION_PREFERENCES_KEY")] = versionProvider.duration
                }

                // The event is sent only after a successful edit; if sending fails, the new value
                // stays saved, so a later call finds no change and sends nothing.
                eventTracker.sendDescribedEvent(
                    DevEvents.AppVersionCheckEvent(
                        oldVersion.toString(),
                        versionProvider.duration.toString()
                    )
                )
            }.onFailure { error ->
                logger.warn(LOG_KEY_APP_VERSION_CHECKER, error, "save version failed")
            }
        }
    }

    companion object {
        private const val LOG_KEY_APP_VERSION_CHECKER = "LOG_KEY_APP_VERSION_CHECKER"
    }
}
