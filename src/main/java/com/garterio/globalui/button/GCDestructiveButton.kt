/*
 * Builds a button with SOLID or OUTLINE styling. Type, size and icon come from the GCButton
 * styleable and are assigned in that order through their setters. applyType restyles stroke,
 * background, text and icon, and the later icon assignment is tinted for the chosen type. Every
 * later change of buttonType repeats that restyling, reading buttonIcon for the icon step.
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
 * Custom GC Destructive Button
 */
class GCDestructiveButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.GlobalButtonStyle,
    defStyleRes: Int = R.style.Widget_DefaultStyles_GlobalButton
) : BaseButton(context, attrs, defStyleAttr) {

  /** Destructive button type attribute. */
  var buttonType: GCDestructiveBtnType = GCDestructiveBtnType.SOLID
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
        // An unset gc_btn_type or gc_btn_size reads as 0, giving SOLID and LARGE.
        applyStyle(
            type = getInt(R.styleable.GCButton_gc_btn_type, 0),
            size = getInt(R.styleable.GCButton_gc_btn_size, 0),
            icon = getDrawable(R.styleable.GCButton_gc_btn_icon)
        )
      }.recycle()
    } else {
      // The SOLID initializer writes the field without the setter, so the type styling is applied
      // here; buttonSize keeps LARGE without applySize running, and no icon is set.
      applyType(buttonType)
    }
  }

  private fun applyStyle(
      type: Int,
      size: Int,
      icon: Drawable?
  ) {
    // Type goes first: applyType here calls applyIcon with the still-null buttonIcon, and the
    // buttonIcon assignment below then tints the icon for this type.
    buttonType = GCDestructiveBtnType.fromCode(type)
    buttonSize = Size.fromCode(size)
    buttonIcon = icon
  }

  private fun applyType(type: GCDestructiveBtnType) {
    val backgroundTintColor = when (type) {
      GCDestructiveBtnType.SOLID -> {
        // SOLID clears any stroke left by an earlier OUTLINE setting, since buttonType can change
        // after construction.
        strokeColor = null
        strokeWidth = 0
        R.color.bg_color_destructive_solid_btn
      }
      GCDestructiveBtnType.OUTLINE -> {
        strokeColor = ContextCompat.getColorStateList(context, R.color.stroke_color_destructive_btn)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.__1sdp)
        R.color.bg_color_destructive_outline_btn
      }
    }
    applyBackgroundTint(color = backgroundTintColor)
    applyTextColor()
    applyIcon(icon = buttonIcon)
  }

  /**
   * A null colour clears the background tint; the callers here always pass a colour resource.
   */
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
      GCDestructiveBtnType.SOLID -> R.color.text_color_destructive_solid_btn
      GCDestructiveBtnType.OUTLINE -> R.color.text_color_destructive_outline_btn
    }
    setTextColor(ContextCompat.getColorStateList(context, textColor))
  }

  override fun applyIcon(icon: Drawable?) {
    if (icon != null) {
      val iconColor = when (buttonType) {
        GCDestructiveBtnType.SOLID -> R.color.icon_color_destructive_solid_btn
        GCDestructiveBtnType.OUTLINE -> R.color.icon_color_destructive_outline_btn
      }
      setIcon(icon)
      setIconTintResource(iconColor)
      setIconTintMode(PorterDuff.Mode.SRC_ATOP)
      iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    } else {
      setIcon(null)
    }
  }

  /**
   * Destructive button type available for GC Destructive Button
   */
  enum class GCDestructiveBtnType(val code: Int) {
    SOLID(code = 0),
    OUTLINE(code = 1);

    companion object TypeLookup {
      /**
       * Unlike Size.fromCode, an unknown code such as 2 throws IllegalStateException instead of
       * falling back, so an unsupported gc_btn_type value makes construction throw.
       */
      fun fromCode(code: Int) = values().firstOrNull { it.code == code }
          ?: throw IllegalStateException("$code is not allowed for Destructive Button")
    }
  }
}
