/*
 * Data binding adapters for three layout attributes: values for a DriverQualityProgressBar, a
 * tinted drawable on an ImageView, and a height switch on a ConstraintLayout.
 */
package app.driver

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.garterio.driver.module_personal_center.customview.DriverQualityProgressBar

/**
 * With requireAll = false, any subset of the three attributes may be set, and unset ones arrive as
 * null.
 */
@BindingAdapter(value = ["valueList", "value", "isHighlight"], requireAll = false)
fun setProgressBarValues(
    view: DriverQualityProgressBar,
    values: List<Float>?,
    value: Float?,
    highlight: Boolean?,
) {
    view.setProgressBarValue(value, values, highlight)
}

/** Sets a drawable image tinted with the given colour. */
@BindingAdapter(value = ["tint", "vector"])
fun setTintedImage(view: ImageView, @ColorRes tintRes: Int, @DrawableRes vectorRes: Int) {
    // mutate() gives this view its own drawable state, so the tint does not reach other users of
    // the resource. A null drawable clears the image.
    val drawable = ContextCompat.getDrawable(view.context, vectorRes)?.mutate()?.apply {
        setTint(ContextCompat.getColor(view.context, tintRes))
    }
    view.setImageDrawable(drawable)
}

@BindingAdapter("layoutMatchHeight")
fun setLayoutMatchHeight(view: ConstraintLayout, shouldMatchHeight: Boolean) {
    val layoutParams: ViewGroup.LayoutParams = view.layoutParams
    if (shouldMatchHeight) {
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
    } else {
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    }
    view.layoutParams = layoutParams
}
