/*
 * Either a hidden indicator or one set by a color resource.
 */
package app.driver

import androidx.annotation.ColorRes

sealed class IndicatorState {
    object HiddenIndicator : IndicatorState()

    data class ColorIndicator(@ColorRes val colorResId: Int) : IndicatorState()

}
