package app.driver

import androidx.annotation.ColorRes

/**
 * A toast is either hidden or shown with text and a color resource.
 */
sealed class ToastState2 {
    object HiddenToast : ToastState2()

    data class Show(val content: String, @ColorRes val colorResId: Int) : ToastState2()
}
