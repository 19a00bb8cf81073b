/*
 * Draws a four-box verification code input over an edit text, painting the box outlines, the typed
 * characters and a blinking cursor itself. setVerifyCodeModel supplies the drawables, text color
 * and state, and onDraw combines them with the current text in the order boxes, text, cursor. Text
 * changes fire the start callback when typing begins at position zero and the end callback with
 * the code once four characters are present. Any selection away from the end is moved back to the
 * end, and context menu actions are refused, so input only grows or shrinks at its end.
 */
package com.lantatra.sdk.ui.node.verifycode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.AppCompatEditText

import androidx.core.content.res.ResourcesCompat
import app.driver.ColorUtils
import app.driver.DisplayUtils
import app.driver.VerifyCodeModel

import com.lantatra.sdk.R
import com.lantatra.sdk.utils.KeyboardUtils

class PaladinVerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
    defStyleRes: Int = R.style.PaladinVerifyCodeViewStyle,
    private val start: ((t3: String?) -> Unit)? = null,
    private val end: ((t3: String?, code: String?) -> Unit)? = null
) : AppCompatEditText(ContextThemeWrapper(context, defStyleRes), attrs, defStyleAttr) {
    /**
     * Holds STATE_DEFAULT or STATE_TRIMMING, taken from the model's status; in STATE_TRIMMING
     * every box uses the filled drawable.
     */
    private var state = 0
    /**
     * These stay null until setVerifyCodeModel runs, and until then drawBoxes and drawCursor skip
     * drawing them.
     */
    private var normal: Drawable? = null
    private var focused: Drawable? = null
    private var filled: Drawable? = null
    private var cursor: Drawable? = null
    /**
     * Blink phase and the time of its last toggle, both read and changed only inside drawCursor.
     */
    private var cursorVisible = false
    private var lastBlinkTime = 0L
    private var boxWidth = DisplayUtils.dp2px(52f)
    private var boxHeight = DisplayUtils.dp2px(52f)
    private var boxSpacing = DisplayUtils.dp2px(12f).toFloat()
    private var cursorWidth = DisplayUtils.dp2px(3f)
    private var cursorHeight = DisplayUtils.dp2px(28f)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = boxHeight
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Minimum width for four boxes and three gaps, e.g. 4*52dp + 3*12dp = 244dp; a narrower
        // measured width is raised to this, while height is set to boxHeight.
        val totalWidth = boxWidth * 4 + boxSpacing * 3
        val desiredWidth = if (measuredWidth < totalWidth) {
            totalWidth
        } else {
            measuredWidth
        }
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                desiredWidth.toInt(), MeasureSpec.getMode(widthMeasureSpec)
            ), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.getMode(heightMeasureSpec))
        )
    }

    override fun onDraw(canvas: Canvas) {
        drawBoxes(canvas)
        drawText(canvas)
        drawCursor(canvas)
    }

    private fun drawBoxes(canvas: Canvas) {
        val rect = Rect().apply {
            left = 0
            top = 0
            right = boxWidth
            bottom = boxHeight
        }
        val save = canvas.save()
        for (i in 0..3) {
            val box: Drawable? = if (state == STATE_DEFAULT) {
                // The box at the index equal to the text length gets the focused outline, and the
                // last box stays focused once all four are filled, e.g. text "12" focuses box 2.
                if (i == editableText.length || (i == 3 && editableText.length == 4)) {
                    focused
                } else {
                    normal
                }
            } else {
                filled
            }
            box?.let {
                it.bounds = rect
                it.draw(canvas)
            }
            // The translations add up across iterations, and restoreToCount with the count saved
            // before the loop undoes all of them at once.
            canvas.save()
            canvas.translate((rect.right + boxSpacing).toFloat(), 0f)
        }
        canvas.restoreToCount(save)
        canvas.translate(0f, 0f)
    }

    private fun drawText(canvas: Canvas) {
        val textBounds = Rect()
        val save = canvas.saveCount
        canvas.translate(0f, 0f)
        val textLength = editableText.length
        if (textLength > 0) {
            for (i in 0 until textLength) {
                val ch = editableText[i].toString()
                paint.color = currentTextColor
                paint.getTextBounds(ch, 0, 1, textBounds)
                // Box i starts at i*(boxWidth+boxSpacing); adding half a box and subtracting the
                // glyph's center x centers the character, e.g. i=1 gives 52+12+26dp minus centerX.
                val cx = (boxWidth * i + i * boxSpacing) + boxWidth / 2 - textBounds.centerX()
                // Centers the glyph vertically using the canvas height and the glyph's bounds
                // height.
                val y = (canvas.height + textBounds.height()) * 0.5f
                canvas.drawText(ch, cx, y, paint)
            }
        }
        canvas.restoreToCount(save)
    }

    private fun drawCursor(canvas: Canvas) {
        val currentTime = System.currentTimeMillis()
        // The phase flips only when a draw happens at least 500ms after the last flip.
        if (currentTime - lastBlinkTime >= 500) {
            lastBlinkTime = currentTime
            cursorVisible = !cursorVisible
        }

        // No cursor is drawn once all four characters are entered.
        if (cursorVisible && editableText.length < 4) {
            cursor?.let {
                val bounds = Rect()
                bounds.left = (boxWidth - cursorWidth) / 2
                bounds.top = (boxHeight - cursorHeight) / 2
                bounds.right = bounds.left + cursorWidth
                bounds.bottom = bounds.top + cursorHeight
                val save = canvas.save()
                // Moves the cursor into the box at the text length, e.g. length 2 shifts it by
                // 2*(52+12)dp.
                canvas.translate(editableText.length * (boxWidth + boxSpacing), 0f)
                it.bounds = bounds
                it.draw(canvas)
                canvas.restoreToCount(save)
                canvas.translate(0f, 0f)
            }
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // A change starting at index 0 with text present, such as the first character, leaves
        // STATE_TRIMMING and notifies the start callback.
        if (start == 0 && editableText.isNotEmpty()) {
            if (state == STATE_TRIMMING) {
                state = STATE_DEFAULT
            }
            this.start?.invoke("onStart")
        }
        // Exactly four characters count as completion: focus is dropped, the keyboard hidden and
        // the code passed to the end callback.
        if (4 == editableText.length) {
            clearFocus()
            KeyboardUtils.hideSoftInput(this)
            end?.invoke("onCompletion", editableText.toString())
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Any range or caret away from the end is collapsed back to the end, keeping edits at the
        // end of the text.
        if (selStart != selEnd || selStart != editableText.length) {
            setSelection(editableText.length, editableText.length)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        return false
    }


    fun setVerifyCodeModel(data: VerifyCodeModel) {
        normal = createStrokeDrawable(ColorUtils.parseColor(data.textBorderColor))
        focused = createStrokeDrawable(ColorUtils.parseColor(data.textInputBorderColor))
        filled = createStrokeDrawable(ColorUtils.parseColor(data.errorBorderColor))
        cursor = ColorDrawable(ColorUtils.parseColor(data.cursorColor))
        val color = ColorUtils.parseColor(data.textColor)
        setTextColor(color)

        // Acts only on a status change; entering STATE_TRIMMING clears the text, which also passes
        // through onTextChanged.
        if (data.status != state) {
            state = data.status
            if (state == STATE_TRIMMING) {
                setText("")
            }
        }
    }


    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Sets a 1dp stroke in the given color on the stroke background; returns null if that resource
     * is not a GradientDrawable.
     */
    private fun createStrokeDrawable(strokeColor: Int): GradientDrawable? {
        val edt = ResourcesCompat.getDrawable(resources, R.drawable.paladin_verify_code_input_stroke_bg, null)
        return (edt as? GradientDrawable)?.apply {
            setStroke(DisplayUtils.dp2px(1f), strokeColor)
        }
    }

    companion object {
        const val STATE_DEFAULT = 0 // 普通状态
        const val STATE_TRIMMING = 1 // 对错状态
    }
}
