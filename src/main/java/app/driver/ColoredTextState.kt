package app.driver

import androidx.annotation.ColorRes

/**
 * A toast is either hidden or shown with text and a color resource.
 */
sealed class ColoredTextState {
    object HiddenToast : ColoredTextState()

    data class Show(val content: String, @ColorRes val colorResId: Int) : ColoredTextState()
}
