package app.driver

/**
 * Watches the app's launch; the Application reports the moment its start began.
 */
interface Triple6Holder {
    fun recordStart(startTime: Long)
}
