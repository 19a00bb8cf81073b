/*
 * Holds what a help menu shows: a title, an image button and a text button given by resource ids
 * with a colour, the menu items, and flags for expanding and visibility.
 */
package app.driver

import com.garterio.driver.module_record.data.HelpMenuItem

data class HelpMenuState(

    val title: String,

    val imageButton: ImageButton,


    val expandable: Boolean,

    val textButton: TextButton,
    val menuItems: List<HelpMenuItem>,
    val visible: Boolean
) {
    data class ImageButton(
        val drawableId: Int,
        val colorResId: Int
    )

    data class TextButton(
        val stringId: Int,
        val colorResId: Int
    )
}
