package app.driver

import android.content.Context
import android.view.View

/** Reads the layout direction of the context's current configuration (its locale). */
object LayoutDirectionUtils {
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
