package com.lantatra.sdk.module.nav

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.driver.ColorUtils
import app.driver.ResourceUtils
import app.driver.DisplayUtils
import app.driver.TitleConfig

/**
 * One item of the Paladin navigation bar: the item's title in its size, colour and weight, with
 * the icon named by iconName (an app drawable) beside it, tinted and sized as the item says. The
 * icon stands left of the title unless titleLeft puts the title first.
 */
internal class NavigationItemView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
    }

    fun bind(item: TitleConfig) {
        text = item.title
        if (item.titleSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize.toFloat())
        }
        if (!item.titleColor.isNullOrEmpty()) {
            setTextColor(ColorUtils.parseColor(item.titleColor))
        }
        typeface = if (item.boldFont) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        bindIcon(item)
    }

    private fun bindIcon(item: TitleConfig) {
        val id = ResourceUtils.getIdentifier(context, item.iconName)
        val icon = if (id != 0) ContextCompat.getDrawable(context, id)?.mutate() else null
        if (icon == null) {
            setCompoundDrawables(null, null, null, null)
            return
        }
        val width = if (item.iconWidth > 0) DisplayUtils.dp2px(context, item.iconWidth.toFloat()) else icon.intrinsicWidth
        val height = if (item.iconHeight > 0) DisplayUtils.dp2px(context, item.iconHeight.toFloat()) else icon.intrinsicHeight
        icon.setBounds(0, 0, width, height)
        if (!item.iconTintColor.isNullOrEmpty()) {
            DrawableCompat.setTint(icon, ColorUtils.parseColor(item.iconTintColor))
        }
        compoundDrawablePadding = DisplayUtils.dp2px(context, item.spacing.toFloat())
        if (item.titleLeft) {
            setCompoundDrawables(null, null, icon, null)
        } else {
            setCompoundDrawables(icon, null, null, null)
        }
    }
}
