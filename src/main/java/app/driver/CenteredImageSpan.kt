package app.driver

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class CenteredImageSpan(

    context: Context,
    private val margin: Int,
    private val verticalTopSpacing: Int,
    private val verticalBottomSpacing: Int,
    bitmap: Bitmap

) : ReplacementSpan() {

    private val mDrawable: Drawable

    /**
     * Bounds use the bitmap's intrinsic size, with negative (unknown) sizes clamped to 0.
     */
    init {
        val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
        val width = if (bitmapDrawable.intrinsicWidth > 0) bitmapDrawable.intrinsicWidth else 0
        val height = if (bitmapDrawable.intrinsicHeight > 0) bitmapDrawable.intrinsicHeight else 0
        bitmapDrawable.setBounds(0, 0, width, height)
        mDrawable = bitmapDrawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        paintFontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val rect = mDrawable.bounds
        paintFontMetricsInt?.let { fm ->
            val lineHeight = fm.bottom - fm.top
            val imageHeight = rect.height()
            // Metrics change only when the image plus spacing is taller than the line, so the line
            // grows to fit it; shorter images leave the line untouched.
            if (lineHeight < imageHeight + verticalTopSpacing + verticalBottomSpacing) {
                // Shifts the image up by a quarter of the line height; a 40px line and 20px image
                // give top -10-top spacing-10, bottom 10+bottom spacing-10.
                val center = lineHeight / 4
                fm.top = (-(rect.height() / 2)) - verticalTopSpacing - center
                fm.bottom = (rect.height() / 2) + verticalBottomSpacing - center
                fm.ascent = fm.top
                fm.descent = fm.bottom
            }
        }

        // Width is the drawable's width; the margin is not added to it.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        var left = x
        // 获取画笔的文本度量（边界）
        val fontMetricsInt = paint.fontMetricsInt
        // Centres the image on the middle of the text's ascent-to-descent band around the baseline
        // y.
        val transY = ((y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2) - mDrawable.bounds.bottom / 2

        // 让图片始终贴左边
        left = if (left > margin) left else 0f


        canvas.save()

        canvas.translate(left, transY.toFloat())
        mDrawable.draw(canvas)

        canvas.restore()


    }


}
