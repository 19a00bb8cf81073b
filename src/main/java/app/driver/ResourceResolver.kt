package app.driver

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Strings and colours from the app's resources, for classes that hold no Context of their own.
 */
class ResourceResolver @Inject constructor(private val context: Context) : NotificationResources {

    override fun getFormattedString(@StringRes id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    @ColorInt
    override fun getColorValue(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}

/** The same resolver under the name some callers use. */
typealias ResourceProvider = ResourceResolver
