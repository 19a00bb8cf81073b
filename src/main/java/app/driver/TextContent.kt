/*
 * A closed set of text variants: normal or slide text carrying a string, or no text.
 */
package app.driver

sealed class TextContent {
    data class NormalText(val text: String) : TextContent()
    data class SlideText(val text: String) : TextContent()
    object EmptyText : TextContent()
}
