/*
 * Says whether a text element is hidden or shown with given text.
 */
package app.driver

sealed interface DisplayState {
    object Hidden : DisplayState
    data class Show(val displayText: String) : DisplayState
}
