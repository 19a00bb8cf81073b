package app.driver

/**
 * Registered in [EntryRegistry] under a log type: gives the archive file of that type for a day
 * and is told the outcome of each upload of it.
 */
interface LogProvider {
    /** The archive of the day of [timestamp] (seconds), null when there is none. */
    fun getArchivePath(timestamp: Long, logType: String, logLevel: Int): String?


    /** [logTime] is in seconds, -1 when the log had none. */
    fun onUploadResult(logTime: Long, logType: String, success: Boolean, reason: String)

    companion object {
        /** Keeps no archive: no path, and upload results are not recorded (the GNet client builder's default). */
        @JvmField
        val DEFAULT: LogProvider = object : LogProvider {
            override fun getArchivePath(timestamp: Long, logType: String, logLevel: Int): String? = null
            override fun onUploadResult(logTime: Long, logType: String, success: Boolean, reason: String) = Unit
        }
    }
}
