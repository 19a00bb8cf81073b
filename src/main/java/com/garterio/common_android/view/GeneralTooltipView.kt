package com.garterio.common_android.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.garterio.app_common.R

/**
 * A tooltip bubble: the text of its [Config] on a dark rounded box with an arrow on the top or
 * bottom edge, pointing at the anchor given to [setAnchorView]. A clickable tooltip shows a close
 * mark that hides it and calls the close listener; a tooltip with a duration and auto-dismiss
 * hides itself after that many milliseconds and calls the dismiss listener.
 */
open class GeneralTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class ArrowPosition { TOP, BOTTOM }

    enum class Animation { NONE, FADE }

    data class Config(
        val text: String = "",
        val arrowPosition: ArrowPosition = ArrowPosition.TOP,
        val offsetX: Int = 0,
        val offsetY: Int = 0,
        val margin: Int = 0,
        val padding: Int = 0,
        val animation: Animation = Animation.FADE,
        val clickable: Boolean = false,
        val duration: Long = 0L,
        val autoDismiss: Boolean = true,
        val onCloseListener: (() -> Unit)? = null,
        val onDismissListener: (() -> Unit)? = null,
        val icon: Int = 0,
        val iconColor: Int = 0,
    )

    constructor(context: Context, config: Config) : this(context) {
        setConfig(config)
    }

    var config: Config = Config()
        private set

    val arrowPosition: ArrowPosition get() = config.arrowPosition

    /** The gap between the anchor and the arrow's tip. */
    val arrowOffsetY: Int get() = config.offsetY

    private val arrowHeight = resources.getDimensionPixelSize(R.dimen.tooltip_arrow_height)
    private val contentPadding = resources.getDimensionPixelSize(R.dimen.tooltip_content_paddings)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = BUBBLE_COLOR }
    private val bubble = RectF()
    private val arrow = Path()
    private var arrowX = -1f
    private val location = IntArray(2)

    private val textView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val closeView = TextView(context).apply {
        text = CLOSE_MARK
        setTextColor(Color.WHITE)
        setOnClickListener { close() }
    }

    private val autoDismiss = Runnable {
        visibility = View.GONE
        config.onDismissListener?.invoke()
    }

    init {
        setWillNotDraw(false)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        setConfig(config)
    }

    fun setConfig(config: Config) {
        this.config = config
        textView.text = config.text
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(config.icon, 0, 0, 0)
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            if (config.iconColor != 0) ColorStateList.valueOf(config.iconColor) else null,
        )
        closeView.visibility = if (config.clickable) View.VISIBLE else View.GONE
        val inner = contentPadding + config.padding
        val top = if (config.arrowPosition == ArrowPosition.TOP) arrowHeight else 0
        val bottom = if (config.arrowPosition == ArrowPosition.BOTTOM) arrowHeight else 0
        setPadding(inner, inner + top, inner, inner + bottom)
        invalidate()
    }

    /** Height the text takes when it may use at most [maxWidth] pixels. */
    fun calculateTextHeight(maxWidth: Int): Int {
        val width = maxOf(1, maxWidth - paddingLeft - paddingRight)
        val text = config.text
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
            .height
    }

    /** Points the arrow at the middle of [anchor]. */
    fun updateAnchor(anchor: View) {
        anchor.getLocationOnScreen(location)
        val anchorCenter = location[0] + anchor.width / 2f
        getLocationOnScreen(location)
        arrowX = anchorCenter - location[0] + config.offsetX
        invalidate()
    }

    open fun setAnchorView(anchor: View) {
        updateAnchor(anchor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (config.animation == Animation.FADE) {
            alpha = 0f
            animate().alpha(1f).setDuration(FADE_MILLIS).start()
        }
        if (config.autoDismiss && config.duration > 0) {
            postDelayed(autoDismiss, config.duration)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoDismiss)
        super.onDetachedFromWindow()
    }

    /** Replaces the text the tooltip shows. */
    fun setToolTipText(text: String) {
        setConfig(config.copy(text = text))
    }

    /** Shows the tooltip with its arrow pointing at [anchor]. */
    fun showAt(anchor: View) {
        visibility = View.VISIBLE
        setAnchorView(anchor)
        if (isAttachedToWindow && config.autoDismiss && config.duration > 0) {
            removeCallbacks(autoDismiss)
            postDelayed(autoDismiss, config.duration)
        }
    }

    /** Called when the user closes the tooltip (the close mark). */
    fun setOnCloseListener(listener: () -> Unit) {
        config = config.copy(onCloseListener = listener)
    }

    /** Hides the tooltip now, as the auto-dismiss does. */
    fun dismiss() {
        removeCallbacks(autoDismiss)
        autoDismiss.run()
    }

    private fun close() {
        removeCallbacks(autoDismiss)
        visibility = View.GONE
        config.onCloseListener?.invoke()
    }

    override fun onDraw(canvas: Canvas) {
        val top = if (config.arrowPosition == ArrowPosition.TOP) arrowHeight.toFloat() else 0f
        val bottom = height - if (config.arrowPosition == ArrowPosition.BOTTOM) arrowHeight.toFloat() else 0f
        bubble.set(0f, top, width.toFloat(), bottom)
        canvas.drawRoundRect(bubble, contentPadding.toFloat(), contentPadding.toFloat(), paint)
        val x = (if (arrowX < 0) width / 2f else arrowX).coerceIn(arrowHeight.toFloat(), maxOf(arrowHeight.toFloat(), width - arrowHeight.toFloat()))
        arrow.reset()
        if (config.arrowPosition == ArrowPosition.TOP) {
            arrow.moveTo(x - arrowHeight, top)
            arrow.lineTo(x, 0f)
            arrow.lineTo(x + arrowHeight, top)
        } else {
            arrow.moveTo(x - arrowHeight, bottom)
            arrow.lineTo(x, height.toFloat())
            arrow.lineTo(x + arrowHeight, bottom)
        }
        arrow.close()
        canvas.drawPath(arrow, paint)
        super.onDraw(canvas)
    }

    companion object {
        private const val BUBBLE_COLOR = 0xE6212121.toInt()
        private const val FADE_MILLIS = 200L
        private const val CLOSE_MARK = "\u2715"
    }
}
