/*
 * Builds a button in SOLID, OUTLINE or TEXT styling, where TEXT has no stroke and a transparent
 * background but shares OUTLINE's text and icon colours. Construction reads type, size and icon
 * from the GCButton styleable and assigns them in that order through their setters, so the icon is
 * tinted for the chosen type. Each later buttonType change restyles stroke, background, text and
 * the current buttonIcon.
 */
package com.garterio.globalui.button

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garterio.globalui.R
import com.google.android.material.button.MaterialButton

/**
 * Custom GC Primary Button
 */
class GCPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.GlobalButtonStyle,
    defStyleRes: Int = R.style.Widget_DefaultStyles_GlobalButton
) : BaseButton(context, attrs, defStyleAttr) {

  /**
   * Primary type attribute.
   */
  var buttonType: GCPrimaryBtnType = GCPrimaryBtnType.SOLID
    set(newType) {
      field = newType
      applyType(newType)
    }

  init {
    if (attrs != null) {
      context.obtainStyledAttributes(
          attrs,
          R.styleable.GCButton,
          defStyleAttr,
          defStyleRes
      ).apply {
        applyStyle(
            type = getInt(R.styleable.GCButton_gc_btn_type, 0),
            size = getInt(R.styleable.GCButton_gc_btn_size, 0),
            icon = getDrawable(R.styleable.GCButton_gc_btn_icon)
        )
      }.recycle()
    } else {
      // Only the type styling runs here, since the SOLID initializer skips the setter; buttonSize
      // keeps LARGE without applySize, and no icon is set.
      applyType(buttonType)
    }
  }

  private fun applyStyle(
      type: Int,
      size: Int,
      icon: Drawable?
  ) {
    // An unset or unknown type code yields SOLID; for example, 5 falls back to the first constant.
    // Assigning the type first means the buttonIcon step below tints for this type.
    buttonType = GCPrimaryBtnType.fromCode(type)
    buttonSize = Size.fromCode(size)
    buttonIcon = icon
  }

  private fun applyType(type: GCPrimaryBtnType) {
    val backgroundTintColor = when (type) {
      GCPrimaryBtnType.SOLID -> {
        strokeColor = null
        strokeWidth = 0
        R.color.bg_color_primary_solid_btn
      }
      GCPrimaryBtnType.OUTLINE -> {
        strokeColor = ContextCompat.getColorStateList(context, R.color.stroke_color_primary_btn)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.__1sdp)
        R.color.bg_color_primary_outline_btn
      }
      GCPrimaryBtnType.TEXT -> {
        strokeColor = null
        strokeWidth = 0
        // TEXT keeps only label and icon visible: the background tint becomes the platform's
        // transparent colour and no stroke is drawn.
        android.R.color.transparent
      }
    }
    applyBackgroundTint(color = backgroundTintColor)
    applyTextColor()
    applyIcon(icon = buttonIcon)
  }

  private fun applyBackgroundTint(@ColorRes color: Int?) {
    val colorState = if (color != null) {
      ContextCompat.getColorStateList(context, color)
    } else {
      null
    }
    backgroundTintList = colorState
  }

  private fun applyTextColor() {
    val textColor = when (buttonType) {
      GCPrimaryBtnType.SOLID -> R.color.text_color_primary_solid_btn
      GCPrimaryBtnType.OUTLINE -> R.color.text_color_primary_outline_btn
      GCPrimaryBtnType.TEXT -> R.color.text_color_primary_outline_btn
    }
    setTextColor(ContextCompat.getColorStateList(context, textColor))
  }

  override fun applyIcon(icon: Drawable?) {
    if (icon != null) {
      val iconColor = when (buttonType) {
        GCPrimaryBtnType.SOLID -> R.color.icon_color_primary_solid_btn
        GCPrimaryBtnType.OUTLINE -> R.color.icon_color_primary_outline_btn
        GCPrimaryBtnType.TEXT -> R.color.icon_color_primary_outline_btn
      }
      setIconTintResource(iconColor)
      setIcon(icon)
      setIconTintMode(PorterDuff.Mode.SRC_ATOP)
      iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    } else {
      // A null icon clears any previous one, so setting buttonIcon to null removes it.
      setIcon(null)
    }
  }

  /**
   * Primary button type available for GC Primary Button.
   */
  enum class GCPrimaryBtnType(val code: Int) {
    SOLID(code = 0),
    OUTLINE(code = 1),
    TEXT(code = 2);

    companion object TypeLookup {
      /**
       * Falls back to SOLID for unknown codes, unlike the destructive type lookup, which throws.
       */
      fun fromCode(code: Int): GCPrimaryBtnType =
          values().firstOrNull { it.code == code } ?: values().first()
    }
  }
}
