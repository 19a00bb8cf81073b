/*
 * UI state for a document list: either documents to show, or empty.
 */
package app.driver

sealed class DocumentDisplayState {
    data class Display(val documents: List<Document>) : DocumentDisplayState()
    data class Document(val url: String, val name: String)
    object Empty : DocumentDisplayState()
}
