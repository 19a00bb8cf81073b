/*
 * Holds a help panel's label, an idle or active stage, and content that is either empty or colored
 * text with bottom menu items.
 */
package app.driver

import com.garterio.common_android.view.BottomMenuItem

data class HelpState(
    val label: String,
    val stage: Stage,
    val content: Content2
) {

    sealed class Stage {
        object Idle : Stage()
        object Active : Stage()
    }

    sealed class Content2 {
        object Empty : Content2()
        data class Help(
            val text: ColoredTextState,
            val menuItem: List<BottomMenuItem>
        ) : Content2()
    }
}
