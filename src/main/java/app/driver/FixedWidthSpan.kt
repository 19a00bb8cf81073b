/*
 * Reserves a fixed blank gap in text: the span reports the given width as its size and draws
 * nothing in place of the characters it covers.
 */
package app.driver

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

internal class FixedWidthSpan(private val width: Int) : ReplacementSpan() {

    /**
     * Font metrics are left unchanged, so line height follows the surrounding text.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = width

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
    ) = Unit
}
