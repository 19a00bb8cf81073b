package o

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The current local time as text for file names (yyyyMMdd-HHmmss, so names sort by time and
 * differ from second to second).
 */
class TimeHelper private constructor() {

    val nowString: String
        get() = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())

    companion object {
        private val instance = TimeHelper()

        @JvmStatic
        fun getInstance(): TimeHelper = instance
    }
}
