package app.driver

import android.app.Activity
import androidx.annotation.StringRes

/** Text to show: either given as is, or a string resource that the view resolves. */
sealed class DisplayText {
    data class LiteralText(val text: String) : DisplayText()

    data class ResourceText(@StringRes val resId: Int) : DisplayText()
}

/** The text to show, as the price cards read it (resources through the activity). */
fun DisplayText.resolveText(activity: Activity): String = when (this) {
    is DisplayText.LiteralText -> text
    is DisplayText.ResourceText -> activity.getString(resId)
}
