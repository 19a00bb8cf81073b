package app.driver

import android.util.Log
import com.ellenia.wp.argus.android.logger.Level
import glog.android.Message

/**
 * This logger is actually "fake" and no logs will be written to files cache.
 * It only outputs logs to logcat.
 */
class LogcatLogger internal constructor(
  tag: String
) : BaseLogger<Any>(
  object : LogSerializer<Any> {
    /**
     * This logger never serializes; any call to the encoder fails.
     */
    override fun toMessage(record: LogRecord): Message {
      throw IllegalStateException("Not allowed.")
    }
  }
) {
  private val tag = tag

  override fun log(record: LogRecord) {
    // For example, logger tag "net" and record tag "http" give "[net:http]".
    val tag = "[${this.tag}:${record.tag}]"
    // Levels outside these five are dropped silently.
    when (record.level) {
      Level.VERBOSE -> Log.v(tag, record.toString())
      Level.DEBUG -> Log.d(tag, record.toString())
      Level.INFO -> Log.i(tag, record.toString())
      Level.WARN -> Log.w(tag, record.toString())
      Level.ERROR -> Log.e(tag, record.toString())
      else -> {}
    }
  }
}
