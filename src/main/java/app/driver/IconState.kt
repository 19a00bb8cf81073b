/*
 * Either no icon, or a drawable resource paired with a color resource.
 */
package app.driver

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed class IconState {
    object HiddenIcon : IconState()

    data class DrawableColorIcon(@DrawableRes val drawableId: Int, @ColorRes val colorResId: Int) : IconState()
}
