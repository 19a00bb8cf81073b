/*
 * Describes a proof page header: its title, whether its action dismisses or confirms, and either
 * no content or help text with bottom menu items.
 */
package app.driver

import com.garterio.common_android.view.BottomMenuItem

data class ProofHeaderState(
    val title: String,
    val action: ProofAction,
    val content: ProofContent
) {

    sealed class ProofAction {
        object Dismiss : ProofAction()
        object Confirm : ProofAction()
    }

    sealed class ProofContent {
        object Empty : ProofContent()
        data class Help(
            val text: ColoredTextState,
            val menuItem: List<BottomMenuItem>
        ) : ProofContent()
    }
}
