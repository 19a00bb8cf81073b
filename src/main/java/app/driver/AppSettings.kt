package app.driver

/**
 * The record list's settings: pollingWindow is how far ahead, in seconds, an ongoing order must
 * start for the list to keep refreshing itself.
 */
interface AppSettings {
    val pollingWindow: Long
}
