package app.driver

import android.content.Context

/**
 * Looks up the app's resources by name, for the Paladin nodes and modules whose scripts name
 * a string or an image. A name that is not a resource gives 0.
 */
object ResourceUtils {

    /** The id of the string resource called [name]. */
    @JvmStatic
    fun getResourceId(context: Context, name: String?): Int = identifier(context, name, "string")

    /** The id of the string resource for a language key (PLDLocalizationModule). */
    @JvmStatic
    fun getStringResId(context: Context, name: String?): Int = identifier(context, name, "string")

    /** The id of the drawable called [name] (ImageNode's images and placeholders). */
    @JvmStatic
    fun getIdentifier(context: Context, name: String?): Int = identifier(context, name, "drawable")

    /** The id of the drawable called [name] (the refresh header's and footer's images). */
    @JvmStatic
    fun loadDrawable(context: Context, name: String?): Int = identifier(context, name, "drawable")

    private fun identifier(context: Context, name: String?, type: String): Int {
        if (name.isNullOrEmpty()) {
            return 0
        }
        return context.resources.getIdentifier(name, type, context.packageName)
    }
}
