/*
 * Shows the end slot of the top bar as either a text button or an icon button, since each setter
 * hides the other. The parent bar reads occupiedWidth to decide how to anchor its title, and one
 * callback serves both buttons.
 */
package com.components.topAppBar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.DensityUtils
import app.driver.SafeClick
import app.driver.SafeClickListener
import app.driver.TopAppBarEndButtonBinding
import com.components.R

class TopAppBarEndButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: TopAppBarEndButtonBinding =
        TopAppBarEndButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Caps the text at a third of the screen less the bar's horizontal margin, e.g. 1080 px
        // and a 48 px margin give 359.64 − 48, truncated to 311 px.
        val maxWidth = (DensityUtils.getScreenWidth(context) * 0.333f - resources.getDimensionPixelSize(R.dimen.common_top_app_bar_margin_horizontal)).toInt()
        binding.endTextBtn.maxWidth = maxWidth
    }

    fun setIconButton(drawable: Drawable?) {
        binding.endTextBtn.visibility = View.GONE
        binding.endIconBtn.visibility = View.VISIBLE
        binding.endIconBtn.setImageDrawable(drawable)
    }

    fun setTextButton(text: String) {
        binding.endIconBtn.visibility = View.GONE
        binding.endTextBtn.visibility = View.VISIBLE
        binding.endTextBtn.setText(text)
    }

    /**
     * Both buttons get the same callback, so it fires from whichever one is visible; calling again
     * replaces both listeners.
     */
    fun setButtonOnClickListener(onClick: () -> Unit) {
        binding.endIconBtn.setOnClickListener(IconClickListener(onClick))
        binding.endTextBtn.setOnClickListener(TextClickListener(onClick))
    }

    /**
     * Each listener forwards onSafeClick straight to its callback.
     */
    @SafeClick(enabled = false)
    class IconClickListener(
        private val callback: () -> Unit
    ): SafeClickListener() {
        override fun onSafeClick(v: View) {
            callback()
        }
    }

    @SafeClick(enabled = false)
    class TextClickListener(
        private val callback: () -> Unit
    ): SafeClickListener() {
        override fun onSafeClick(v: View) {
            callback()
        }
    }

    // Horizontal space taken by the visible button: a fixed size for the icon, the measured text width plus a gap for the text
    internal val occupiedWidth: Int
        get() {

            // The icon is checked first and counts as 32 dp. The text limit is 33% of the screen
            // less the text's start margin, e.g. 356 px for a 1080 px screen with no margin.
            // Neither visible gives 0.
            if (binding.endIconBtn.visibility == VISIBLE) {
                return DensityUtils.dpToPx( 32,context)
            }
            else if (binding.endTextBtn.visibility == VISIBLE) {
                val maxWidth: Int = (DensityUtils.getScreenWidth(context) * 0.33 -
                        ((binding.endTextBtn.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)).toInt()
                binding.endTextBtn.measure(
                        MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                return binding.endTextBtn.measuredWidth + DensityUtils.dpToPx( 8,context)
            }
            return 0
        }
}
