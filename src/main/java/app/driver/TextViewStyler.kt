/*
 * Copies a text component model onto a TextView in one pass: content, colour, spacing, size, line
 * limits, decorations, typeface, truncation and auto-sizing. Some setters run only when the model
 * supplies a value, such as a non-empty colour or a positive line count. In those cases the view
 * keeps whatever it had before.
 */
@file:JvmName("TextViewStyler")

package app.driver

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.driver.ColorUtils.parseColor

fun applyTextModel(view: TextView, model: TextComponent) {
    // 文本内容
    view.setText(model.text)

    // 文本颜色
    if (model.textColor.isNotEmpty()) view.setTextColor(parseColor(model.textColor))

    // 设置行间距
    if (model.lineSpacing > 0) view.setLineSpacing(model.lineSpacing.toFloat(), 1f) else view.setLineSpacing(0f, 1f)

    // 字号
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.textSize.toFloat())

    // 单行（需在设置最大行数之前，否则会重置最大行数）
    view.setSingleLine(model.numberOfLines == 1)

    // 最大行数
    if (model.numberOfLines > 0) {
        // With numberOfLines of 0 or less, the line limit left by setSingleLine stays in place.
        view.setMaxLines(model.numberOfLines)
    }

    // 下划线
    if (model.isUnderline) {
        // The flag is OR-ed into the paint's existing flags, so underline and strikethrough can
        // both be active together.
        view.getPaint().setFlags(view.getPaint().getFlags() or Paint.UNDERLINE_TEXT_FLAG)
        view.getPaint().setAntiAlias(true)
    }

    // 字间距
    view.letterSpacing = model.letterSpacing

    // 删除线
    if (model.isStrikethrough) {
        view.getPaint().setFlags(view.getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        view.getPaint().setAntiAlias(true)
    }

    // 字体和样式
    val fontName = model.fontName
    // A non-empty name selects a font family through Typeface.create; otherwise the default
    // typeface in the chosen style is used.
    if (fontName.isNotEmpty()) {
        // Style 1 is bold, 2 is italic and 3 is bold italic; 0 and every other value fall back to
        // normal.
        when (model.fontStyle) {
            1 -> view.typeface = Typeface.create(fontName, Typeface.BOLD)
            2 -> view.typeface = Typeface.create(fontName, Typeface.ITALIC)
            3 -> view.typeface = Typeface.create(fontName, Typeface.BOLD_ITALIC)
            0 -> view.typeface = Typeface.create(fontName, Typeface.NORMAL)
            else -> view.typeface = Typeface.create(fontName, Typeface.NORMAL)
        }
    } else {
        when (model.fontStyle) {
            1 -> view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            2 -> view.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
            3 -> view.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
            0 -> view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            else -> view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    // Modes 0, 1 and 4 truncate at the end, 3 at the start and 5 in the middle; any other value,
    // such as 2, leaves the current ellipsize setting unchanged.
    when (model.lineBreakMode) {
        0,
        1 ->
            view.setEllipsize(TextUtils.TruncateAt.END)

        3 ->
            view.setEllipsize(TextUtils.TruncateAt.START)

        4 ->
            view.setEllipsize(TextUtils.TruncateAt.END)

        5 ->
            view.setEllipsize(TextUtils.TruncateAt.MIDDLE)
    }

    // 是否自适应宽度
    if (model.isAdjustsFitWidth) TextViewCompat.setAutoSizeTextTypeWithDefaults(
        view,
        1
    ) // 自适应
    else TextViewCompat.setAutoSizeTextTypeWithDefaults(
        view,
        0
    ) // 取消自适应
}
