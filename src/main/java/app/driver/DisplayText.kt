package app.driver

import androidx.annotation.StringRes

/** Text to show: either given as is, or a string resource that the view resolves. */
sealed class DisplayText {
    data class LiteralText(val text: String) : DisplayText()

    data class ResourceText(@StringRes val resId: Int) : DisplayText()
}
