package app.driver

import android.content.Context
import android.util.DisplayMetrics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch

/**
 * Truncates toward zero: 10 dp at density 2.625 gives 26.25, so 26 px.
 */
fun Int.dpToPx(context: Context): Int = (this * context.displayMetrics.density).toInt()

/** The same conversion for the callers that pass the value first. */
@JvmName("dpToPxOf")
fun dpToPx(value: Int, context: Context): Int = value.dpToPx(context)

/** Truncates toward zero, like [dpToPx]. */
fun Int.pxToDp(context: Context): Int = (this / context.displayMetrics.density).toInt()

fun Float.dpToPxFloat(context: Context): Float = this * context.displayMetrics.density

/** The same conversion for the callers that pass the value first. */
@JvmName("dpToPxFloatOf")
fun dpToPxFloat(value: Float, context: Context): Float = value.dpToPxFloat(context)

private val Context.displayMetrics: DisplayMetrics
  get() = resources.displayMetrics

val Context.screenWidth: Int
  get() =
      displayMetrics.widthPixels

/** The function form of screenWidth, as the dialogs call it. */
fun Context.screenWidth(): Int = screenWidth

fun LifecycleOwner.runWithStarted(block: () -> Unit) {
    // lifecycleScope is cancelled on destroy, so block never runs if the owner is destroyed before
    // reaching STARTED.
    lifecycleScope.launch {
        lifecycle.withStarted {
            block()
        }
    }
}
