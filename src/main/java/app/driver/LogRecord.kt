package app.driver

import android.os.Process
import com.ellenia.wp.argus.android.logger.Level
import java.util.concurrent.atomic.AtomicLong

/**
 * One Argus log entry: level, tag, message and optional extras, stamped when it is made with the
 * time, process, thread and a sequence number that grows by one per record in this process.
 */
class LogRecord @JvmOverloads constructor(
    val level: Level,
    val tag: String,
    val message: String,
    val extras: Map<String, Any?>? = null
) {
    val millis: Long = System.currentTimeMillis()
    val processId: Int = Process.myPid()
    val threadId: Long = Thread.currentThread().id
    val sequenceNum: Long = SEQUENCE.incrementAndGet()

    /** The extra under key, or defaultValue when the record has none. */
    fun getExtra(key: String, defaultValue: Any?): Any? = extras?.get(key) ?: defaultValue

    override fun toString(): String =
        "LogRecord(level=$level, tag=$tag, message=$message, millis=$millis, pid=$processId, " +
            "tid=$threadId, seq=$sequenceNum, extras=$extras)"

    private companion object {
        val SEQUENCE = AtomicLong(0)
    }
}
