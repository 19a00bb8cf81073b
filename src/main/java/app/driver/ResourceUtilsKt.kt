/*
 * Turns TextSource and ColorSource values into a string and a color int using the given activity's
 * resources.
 */
package app.driver

import android.app.Activity
import androidx.core.content.ContextCompat

fun TextSource.resolveText(activity: Activity): String = when (this) {
    is TextSource.Value -> value
    is TextSource.Resource -> activity.getString(resId)
}

fun ColorSource.resolveColor(context: Activity): Int {
    return ContextCompat.getColor(context, colorRes)
}
