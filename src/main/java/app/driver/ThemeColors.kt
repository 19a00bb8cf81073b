package app.driver

import android.content.Context
import android.util.TypedValue

/** Colours read from the current theme. */
object ThemeColors {

    /** The theme's colorPrimary (the AppCompat attribute), as the confirm dialog tints its button with it. */
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}
