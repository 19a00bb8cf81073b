/*
 * Text event named status_language whose data payload is the language string itself.
 */
package app.driver

data class LanguageProfile(
    val language: String
) : TextEvent("status_language") {
    override val data: String = language
}
