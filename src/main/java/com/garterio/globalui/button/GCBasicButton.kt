/*
 * Builds the default-styled button. The constructor reads size and icon from the GCButton
 * styleable, or uses LARGE and no icon when there are no attributes. It routes both through the
 * inherited buttonSize and buttonIcon setters, then fixes the basic colour lists and a 1sdp
 * stroke.
 */
package com.garterio.globalui.button

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.garterio.globalui.R
import com.google.android.material.button.MaterialButton

/**
 * Custom GC Button (Default)
 */
class GCBasicButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.GlobalButtonStyle,
    defStyleRes: Int = R.style.Widget_DefaultStyles_GlobalButton
) : BaseButton(context, attrs, defStyleAttr) {

  /**
   * Without attrs the default size and the basic colours are applied, as for a button in a layout.
   */
  init {
    if (attrs != null) {
      context.obtainStyledAttributes(
          attrs,
          R.styleable.GCButton,
          defStyleAttr,
          defStyleRes
      ).apply {
        // A missing gc_btn_size reads as 0, which is LARGE; getDrawable gives null when
        // gc_btn_icon is unset, so no icon is shown.
        applyAttributes(
            size = getInt(R.styleable.GCButton_gc_btn_size, 0),
            icon = getDrawable(R.styleable.GCButton_gc_btn_icon)
        )
      }.recycle()
    } else {
      applyAttributes(size = Size.LARGE.code, icon = null)
    }
  }

  private fun applyAttributes(size: Int, icon: Drawable?) {
    // Assigning through the setter runs applySize; an unknown code such as 7 falls back to LARGE
    // via fromCode.
    buttonSize = Size.fromCode(size)
    buttonIcon = icon
    backgroundTintList = ContextCompat.getColorStateList(context, R.color.bg_color_basic_btn)
    setTextColor(ContextCompat.getColorStateList(context, R.color.text_color_basic_btn))
    strokeColor = ContextCompat.getColorStateList(context, R.color.stroke_color_basic_btn)
    strokeWidth = resources.getDimensionPixelSize(R.dimen.__1sdp)
  }

  /**
   * Reached from the buttonIcon setter; a null icon removes any existing icon, whereas the base
   * applyIcon leaves it in place.
   */
  override fun applyIcon(icon: Drawable?) {
    if (icon != null) {
      setIcon(icon)
      setIconTintResource(R.color.icon_color_basic_btn)
      setIconTintMode(PorterDuff.Mode.SRC_ATOP)
      iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    } else {
      setIcon(null)
    }
  }
}
