/*
 * Shows the start slot of the top bar as either a text button or an icon button, since each setter
 * hides the other. Beyond what the end slot offers, it can hide the icon and drop both click
 * listeners. The parent bar reads occupiedWidth to decide how to anchor its title.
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
import app.driver.TopAppBarStartButtonBinding
import com.components.R

class TopAppBarStartButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TopAppBarStartButtonBinding =
        TopAppBarStartButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Caps the text at a third of the screen less the bar's horizontal margin, e.g. 1080 px
        // and a 48 px margin give 359.64 − 48, truncated to 311 px.
        val maxWidth = (DensityUtils.getScreenWidth(context) * 0.333f - resources.getDimensionPixelSize(R.dimen.common_top_app_bar_margin_horizontal)).toInt()
        binding.startTextBtn.maxWidth = maxWidth
    }

    fun setIconButton(drawable: Drawable?) {
        binding.startTextBtn.visibility = View.GONE
        binding.startIconBtn.visibility = VISIBLE
        binding.startIconBtn.setImageDrawable(drawable)
    }

    /**
     * Hides only the icon; the text button keeps its state, so occupiedWidth drops to 0 unless
     * text was showing.
     */
    fun hideIcon() {
        binding.startIconBtn.visibility = View.GONE
    }

    fun setTextButton(text: String) {
        binding.startIconBtn.visibility = View.GONE
        binding.startTextBtn.visibility = VISIBLE
        binding.startTextBtn.setText(text)
    }

    /**
     * One callback on both buttons, so it fires from whichever is visible;
     * clearButtonOnClickListener removes both.
     */
    fun setButtonOnClickListener(onClick: () -> Unit) {
        binding.startIconBtn.setOnClickListener(IconClickListener(onClick))
        binding.startTextBtn.setOnClickListener(TextClickListener(onClick))
    }

    fun clearButtonOnClickListener() {
        binding.startTextBtn.setOnClickListener(null)
        binding.startIconBtn.setOnClickListener(null)
    }

    // Horizontal space taken by the visible button: a fixed size for the icon, the measured text width plus a gap for the text
    internal val occupiedWidth: Int
        get() {

            // The icon is checked first at 32 dp. Text is limited to 33% of the screen less its
            // start margin before the 8 dp gap is added, 356 px with no margin on a 1080 px
            // screen. Neither visible gives 0.
            if (binding.startIconBtn.visibility == VISIBLE) {
                return DensityUtils.dpToPx( 32,context)
            }
            else if (binding.startTextBtn.visibility == VISIBLE) {
                val maxWidth: Int = (DensityUtils.getScreenWidth(context) * 0.33 -
                        ((binding.startTextBtn.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)).toInt()
                binding.startTextBtn.measure(
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                return binding.startTextBtn.measuredWidth + DensityUtils.dpToPx( 8,context)
            }
            return 0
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
}
