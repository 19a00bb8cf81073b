/*
 * A closed set of status message kinds, each exposing its text through the shared msg property.
 */
package app.driver

sealed class StatusMessage {
  abstract val msg: String

  data class Success protected constructor(override var msg: String) : StatusMessage()
  data class Error(override val msg: String) : StatusMessage()
  data class Warning(override val msg: String) : StatusMessage()
}
