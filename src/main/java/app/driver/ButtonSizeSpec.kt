/*
 * Defines two fixed button sizes, each pairing an outer and inner dimension four apart with a text
 * style.
 */
package app.driver

import androidx.annotation.StyleRes
import com.garterio.app_common.R

sealed class ButtonSizeSpec(
    val outerSize: Int,
    val innerSize: Int,
    @StyleRes val textStyle: Int
) {
    object SmallButtonSize : ButtonSizeSpec(42, 38, R.style.Common_UI_Text_H4_medium)
    object LargeButtonSize : ButtonSizeSpec(56, 52, R.style.Common_UI_Text_H2_medium)
}
