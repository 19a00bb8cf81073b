/*
 * Forwards each selected dialog option to the callback supplied at construction.
 */
package app.driver

import com.garterio.app_common.dialog.helpCenterDialog.DialogOption

class DialogOptionHandler(
    private val onOptionSelected: (DialogOption) -> Unit
) {
    fun select(option: DialogOption) {
        onOptionSelected(option)
    }
}
