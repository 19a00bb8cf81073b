package app.driver

/**
 * Suspending key/value store that saves string values by string key.
 */
interface SensorTrackInitializer {
    suspend fun save(key: String, value: String)
}
