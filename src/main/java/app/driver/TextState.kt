/*
 * Describes a text view as either hidden or showing the given content.
 */
package app.driver

sealed class TextState {
  object Hidden : TextState()
  data class Show(val content: String) : TextState()
}
