/*
 * Holds one TextContent as UI state, and toString wraps that content in a fixed label.
 */
package app.driver

data class TextUiState(val content: TextContent) {
    override fun toString(): String = "hrr(OOOo=$content)"
}
