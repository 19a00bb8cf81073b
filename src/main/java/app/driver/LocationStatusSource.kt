package app.driver

import kotlinx.coroutines.flow.SharedFlow

// Source of truth: singular notion of whether user can produce location points
interface LocationStatusSource {
    /**
     * Ready means location points can be produced; every Granted subtype names one condition that
     * blocks them.
     */
    sealed class LocationStatus {
        object Ready : LocationStatus()

        sealed class Granted : LocationStatus() {
            object Denied : Granted()
            object ServicesOff : Granted()
            object Imprecise : Granted()
        }
    }

    // Flow of the current status, replaying the latest one
    val statusFlow: SharedFlow<LocationStatus>
    // Checks the current status and publishes it to statusFlow
    suspend fun queryStatus(): LocationStatus
}
