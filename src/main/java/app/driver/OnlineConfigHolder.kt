/*
 * Holds the shared LogConfig; call initialize before reading settings.
 */
package app.driver

import android.content.Context

object OnlineConfigHolder {

  @Volatile lateinit var settings: LogConfig

  fun initialize(context: Context) {
    settings = OnlinePrefs(context)
  }
}
