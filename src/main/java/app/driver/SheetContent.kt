/*
 * Describes a sheet as a title plus a body and a footer, each being one of three SheetItem cases:
 * Close, Cancel, or Help with colored text and menu items.
 */
package app.driver

import com.garterio.common_android.view.BottomMenuItem

data class SheetContent(
        val title: String,
        val body: SheetItem,
        val footer: SheetItem
) {
    override fun toString(): String {
        return "hrw(OOOo=$title, OOoo=$body, OOOO=$footer)"
    }

    sealed class SheetItem {
        object Close : SheetItem()
        object Cancel : SheetItem()
        data class Help(
                val text: ColoredTextState,
                val menuItem: List<BottomMenuItem>
        ) : SheetItem()
    }
}
