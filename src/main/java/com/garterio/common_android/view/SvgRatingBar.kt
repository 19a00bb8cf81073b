/*
 * Rating bar that, at construction, replaces a vector progress drawable with a bitmap copy drawn
 * at the vector's intrinsic size and leaves any other drawable type unchanged.
 * convertToBitmapDrawable picks the case and rasterize draws the vector onto an ARGB_8888 canvas.
 * onMeasure sets the width to bitmap width times star count whenever a cached bitmap is present.
 */
package com.garterio.common_android.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import com.garterio.app_common.R
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class SvgRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ratingBarStyle
) : androidx.appcompat.widget.AppCompatRatingBar(context, attrs, defStyleAttr
) {

    private var cachedBitmap: Bitmap? = null

    private val cornerRadii = floatArrayOf(
        5f,
        5f,
        5f,
        5f,
        5f,
        5f,
        5f,
        5f
    )
    private val roundRectShape = RoundRectShape(cornerRadii, null, null)

    init {
        // Convert progressDrawable to BitmapDrawable
        val progressDrawable = progressDrawable

        val convertedDrawable = convertToBitmapDrawable(
            progressDrawable,
            false
        )

        // Replace progressDrawable with converted drawable
        this.progressDrawable = convertedDrawable
    }

    private fun convertToBitmapDrawable(drawable: Drawable, useCache: Boolean): Drawable {
        // The recursion ends because rasterize returns a BitmapDrawable, which falls into the else
        // branch.
        return when (drawable) {
            is VectorDrawable -> rasterize(drawable)
                .let { convertToBitmapDrawable(it, useCache) }

            is VectorDrawableCompat -> rasterize(drawable)
                .let { convertToBitmapDrawable(it, useCache) }

            else -> drawable
        }
    }

    private fun rasterize(drawable: Drawable): BitmapDrawable {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight

        // The bitmap takes the drawable's intrinsic size; createBitmap throws for zero or negative
        // sizes, so a drawable without an intrinsic size fails here.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Bounds cover the whole canvas, so the vector is scaled to fill the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Keeps the superclass's measured height and replaces only the width: a 24 px wide bitmap with
     * 5 stars asks for 120 px, resolved against the width spec with no child state.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        cachedBitmap?.let { bitmap ->
            setMeasuredDimension(
                resolveSizeAndState(
                    bitmap.width * numStars, widthMeasureSpec,
                    0
                ),
                measuredHeight
            )
        }
    }
}
