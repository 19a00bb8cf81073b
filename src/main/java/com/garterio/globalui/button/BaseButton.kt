package com.garterio.globalui.button

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import com.garterio.globalui.R
import com.google.android.material.button.MaterialButton

/**
 * Base class for buttons.
 *
 * A listener can be set to be notified when the button is touched while it is disabled.
 */
abstract class BaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.GlobalButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

  /** Listener to notify when a click event happened while the button is disabled. */
  private var clickWhenDisabledListener: OnClickWhenDisabledListener? = null

  /** Button size attribute. */
  var buttonSize: Size = Size.LARGE
    set(newSize) {
      field = newSize
      // Layout is not reapplied from the initial value; text size, typeface, padding, icon metrics
      // and corner radius change only once this setter runs.
      applySize(size = newSize)
    }

  /** Button icon attribute. */
  var buttonIcon: Drawable? = null
    set(newIcon) {
      field = newIcon
      applyIcon(newIcon)
    }

  /**
   * A null icon is ignored here, so clearing buttonIcon leaves any icon already set; subclasses
   * override this to clear it.
   */
  open fun applyIcon(icon: Drawable?) {
    if (icon != null) {
      setIcon(icon)
    }
  }

  fun setClickWhenDisabledListener(listener: OnClickWhenDisabledListener?) {
    clickWhenDisabledListener = listener
  }

  /**
   * Disabled views still receive touch events, which is what lets this fire; the event is then
   * passed on unchanged, so a disabled button still consumes it without performing a click.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Notify the listener when a disabled button is touched.
    if (event.action == MotionEvent.ACTION_DOWN && !isEnabled) {
      clickWhenDisabledListener?.onClickWhenDisabled()
    }
    // The listener fires once per gesture, on ACTION_DOWN only, and never stops the default touch
    // handling.
    return super.onTouchEvent(event)
  }

  protected open fun applySize(size: Size) {
    // Each branch sets the text style as a side effect and yields [horizontal, vertical] padding
    // in pixels.
    val paddings = when (size) {
      Size.LARGE -> {
        typeface = Typeface.DEFAULT_BOLD
        // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX or the size
        // would be scaled twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.__16ssp))
        listOf(
            resources.getDimensionPixelSize(R.dimen.__16sdp),
            resources.getDimensionPixelSize(R.dimen.__16sdp)
        )
      }

      Size.MEDIUM -> {
        typeface = Typeface.DEFAULT_BOLD
        setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.__16ssp))
        listOf(
            resources.getDimensionPixelSize(R.dimen.__12sdp),
            resources.getDimensionPixelSize(R.dimen.__12sdp)
        )
      }

      Size.SMALL -> {
        typeface = Typeface.DEFAULT
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.__14ssp)
        )
        listOf(
            resources.getDimensionPixelSize(R.dimen.__12sdp),
            resources.getDimensionPixelSize(R.dimen.__8sdp)
        )
      }
    }
    // Padding is applied after the text style so it is set on top of the size-specific typeface
    // and text size.
    applyPadding(horizontal = paddings[0], vertical = paddings[1])
    applyIconMetrics(size)
  }

  private fun applyIconMetrics(size: Size) {
    // Each list is [icon size, icon padding, corner radius] in pixels, read back by index below.
    val iconMetrics = when (size) {
      Size.LARGE, Size.MEDIUM -> {
        listOf(
            resources.getDimensionPixelSize(R.dimen.__20sdp),
            resources.getDimensionPixelSize(R.dimen.__8sdp),
            resources.getDimensionPixelSize(R.dimen.__8sdp)
        )
      }
      Size.SMALL -> {
        listOf(
            resources.getDimensionPixelSize(R.dimen.__16sdp),
            resources.getDimensionPixelSize(R.dimen.__4sdp),
            resources.getDimensionPixelSize(R.dimen.__4sdp)
        )
      }
    }
    val iconSize = iconMetrics[0]
    val iconPadding = iconMetrics[1]
    val iconCornerRadius = iconMetrics[2]

    setIconSize(iconSize)
    setIconPadding(iconPadding)
    // This sets the button's own corner radius, not the icon's; SMALL gets the smaller radius.
    setCornerRadius(iconCornerRadius)
  }

  protected open fun applyPadding(horizontal: Int, vertical: Int) {
    setPadding(horizontal, vertical, horizontal, vertical)
  }

  /**
   * Size types available for Global Buttons.
   */
  enum class Size(val code: Int) {
    LARGE(0),
    MEDIUM(1),
    SMALL(2);

    companion object SizeLookup {
      /**
       * Unknown codes fall back to the first constant, LARGE, instead of failing; e.g. fromCode(7)
       * returns LARGE.
       */
      fun fromCode(code: Int): Size = values().firstOrNull { it.code == code } ?: values().first()
    }
  }

  /** Listener to callback to notify when a click is triggered while the button is disabled. */
  interface OnClickWhenDisabledListener {

    /** Called when a click occurred while the button is disabled. */
    fun onClickWhenDisabled()
  }
}
