/*
 * Either no dialog, or a dialog's display data plus the DetailPanelState key identifying it.
 */
package app.driver

sealed class DialogState {
    object NoDialog : DialogState()
    data class Show(
        val orderTypeCheck: DetailPanelState,
        val displayData: DisplayData,
    ) : DialogState()
}
