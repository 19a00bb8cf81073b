package app.driver

/**
 * Source of the offline log settings: the expiry, in seconds, that [OfflineConfigTable] tracks as its version.
 */
interface ConfigSource {
    var version: Int
}
