@file:JvmName("DensityKt")

package app.driver

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Converts an integer from display pixels (px) to density-independent pixels (dp).
 *
 */
fun dpFromPx(px: Int, context: Context): Int {
    // toInt truncates toward zero, so with density 2.625, 10 px gives 3 dp, not 4.
    val scale: Float = getDisplayMetrics(context).density
    return (px / scale).toInt()
}

/**
 * Converts an integer from density-independent pixels (dp) to display pixels (px).
 *
 */
@JvmName("dpToPx")
fun pxFromDp(dp: Int, context: Context): Int {
    // Truncates rather than rounds: 3 dp at density 2.625 is 7.875, returned as 7.
    val scale: Float = getDisplayMetrics(context).density
    return (dp * scale).toInt()
}

/**
 * Keeps the fractional pixel value; callers that need whole pixels round it themselves.
 */
fun pxFromDp(dp: Float, context: Context): Float {
    val scale: Float = getDisplayMetrics(context).density
    return (dp * scale)
}

fun getDisplayMetrics(context: Context): DisplayMetrics {
    val resources: Resources = context.resources
    return resources.displayMetrics
}

fun getScreenHeight(context: Context): Int = getDisplayMetrics(context).heightPixels

fun getScreenWidth(context: Context): Int = getDisplayMetrics(context).widthPixels

/**
 * The dimension is converted to pixels and truncated to an integer.
 */
fun getDimensionOffset(context: Context, resourceId: Int): Int {
    return context.resources.getDimensionPixelOffset(resourceId)
}

/** [getDimensionOffset] of this context, in the form the order detail's cards call it. */
@JvmName("getDimensionOffsetOf")
fun Context.getDimensionOffset(resourceId: Int): Int = getDimensionOffset(this, resourceId)
