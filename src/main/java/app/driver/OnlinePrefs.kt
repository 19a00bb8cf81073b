/*
 * Stores the online logger settings in a SettingsStore named argus.online and exposes them as
 * LogConfig properties. Each getter reads one fixed key and returns the shown default when nothing
 * is stored. Each setter writes that same key, so a getter and its setter must use identical key
 * strings.
 */
package app.driver

import android.content.Context
import com.ellenia.wp.argus.android.logger.Level

class OnlinePrefs(context: Context) :
  SettingsStore(context, "argus.online"),
  LogConfig {

  override var batchSize: Int
    get() = getInt(
      "com.ellenia.wp.argus.android.KEY_UPLOAD_PERIOD_SECONDS",
      30
    )
    set(value) = putInt("com.ellenia.wp.argus.android.KEY_UPLOAD_PERIOD_SECONDS", value)

  override var flushInterval: Int
    get() = getInt(
      "com.ellenia.wp.argus.android.KEY_UPLOAD_LOG_BYTES",
      262144
    )
    set(value) = putInt("com.ellenia.wp.argus.android.KEY_UPLOAD_LOG_BYTES", value)

  override var retryCount: Int
    get() = getInt(
      "com.ellenia.wp.argus.android.KEY_LOG_EXPIRE_SECONDS",
      604800
    )
    set(value) = putInt("com.ellenia.wp.argus.android.KEY_LOG_EXPIRE_SECONDS", value)

  /**
   * Stored as the level's int value; when unset, the default comes from VerboseLevels at read
   * time.
   */
  override var level: Level
    get() = Level.fromValue(
      getInt(
        "com.ellenia.wp.argus.android.KEY_LOG_LEVEL",
        VerboseLevels.getVerboseLevel().value
      )
    )
    set(value) = putInt("com.ellenia.wp.argus.android.KEY_LOG_LEVEL", value.value)

  override var queueSize: Int
    get() = getInt(
      "com.ellenia.wp.argus.android.KEY_LOG_FILE_MIN_SIZE",
      4096
    )
    set(value) = putInt("com.ellenia.wp.argus.android.KEY_LOG_FILE_MIN_SIZE", value)

  /**
   * Defaults to true until written.
   */
  override var isEnabled: Boolean
    get() = getBoolean("com.ellenia.wp.argus.android.KEY_TRACK_HTTP_BODY", true)
    set(enabled) = putBoolean("com.ellenia.wp.argus.android.KEY_TRACK_HTTP_BODY", enabled)

}
